/*
 * Runs a wrapped content function under the same skip test as the other wrappers. The composer
 * skips to the group end only when the low two bits of the flags are 2 and skipping is allowed.
 * For example, 10 & 3 = 2 may skip, while 1 & 3 = 1 always runs the content.
 */
package com.raltevo.android.vhbuildertools.textfield;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaHolder implements Function2 {
    public final Function2 content;

    public ContentLambdaHolder(Function2<? super Composer, ? super Integer, Unit> content) {
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The inner function always gets 0 as its flags, so any skip decision it makes cannot
            // rely on this call's flags.
            this.content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
