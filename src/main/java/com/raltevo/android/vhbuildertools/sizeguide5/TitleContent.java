/*
 * Composable body that shows the size guide header with the text "Title", no subtitle and a click
 * callback that is remembered across recompositions.
 */
package com.raltevo.android.vhbuildertools.sizeguide5;

import com.raltevo.android.vhbuildertools.debug.LambdaDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public static final TitleContent instance = new TitleContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip check: for changedArg 2, 2 & 3 equals 2, so a skipping composer leaves the header
        // untouched on this pass.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal linkColor = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-300749870);
        Object remembered = composerImpl2.rememberedValue();
        // The LambdaDispatcher(5) is created only while the slot is empty, so later passes reuse
        // the same instance and the header sees a stable callback.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new LambdaDispatcher(5);
            composerImpl2.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl2.endReplaceGroup();
        // Passing null leaves out the subtitle; true and the changed flags 3510 are passed as
        // given with the remembered callback.
        SizeGuideHeader.ShowHeader("Title", null, true, onClick, composerImpl2, 3510);
        return Unit.INSTANCE;
    }
}
