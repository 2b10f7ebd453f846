/*
 * Renders a fixed string as composable content. Compose calls invoke with the Composer and a
 * change-flags int, and the text goes to FlowChunks.render unless both the flags and the composer
 * allow the group to be skipped.
 */
package com.raltevo.android.vhbuildertools.paymentui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.ux.FlowChunks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {

    public final String text;

    public ComposableContent(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two flag bits equal 2 and the composer is skipping; flags 6 give
        // 6 & 3 = 2 and may skip, while flags 0 always render.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            FlowChunks.render(this.text, null, composer, 0, 2);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
