/*
 * A composable body that returns early when Compose may skip it. Otherwise it wraps the title in
 * p16 markup and hands that text and the link callback to HtmlText, returning Unit either way.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.raltevo.android.vhbuildertools.composables.LinkAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.text.HtmlTextKt;
import com.raltevo.android.vhbuildertools.util.ValueUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HtmlTextContent implements Function2 {
    public final String title;
    /**
     * Passed unchanged to HtmlText; its declared type takes a LinkAction and returns Unit.
     */
    public final Function1 content;

    public HtmlTextContent(String title, Function1<? super LinkAction, Unit> content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // changed is the Compose change bitmask: low two bits equal to 2 signal unchanged inputs
        // with no forced recomposition, and rendering is skipped only if the composer is also
        // skipping.
        Composer composer = (Composer)composerObject;
        // Skip when the inputs are unchanged
        if ((((Number)changed).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
        } else {
            CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Title is wrapped in p16 markup
            HtmlTextKt.HtmlText(ValueUtils.appendTwoStrings(new StringBuilder("<p16>"), this.title, "</p16>"), this.content, null, composer, 0, 4);
        }

        // Unit is returned on both paths because Function2 must yield an object result.
        return Unit.INSTANCE;
    }
}
