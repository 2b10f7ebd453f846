/*
 * Composable body that shows the size guide header with both "Title" and "Subtitle" text and a
 * click callback that is remembered across recompositions.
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

public final class TitleSubtitleContent implements Function2 {
    public static final TitleSubtitleContent instance = new TitleSubtitleContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip check: changedArg low bits equal to 2, with the composer skipping, return without
        // emitting anything.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal linkColor = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(1206811443);
        Object remembered = composerImpl2.rememberedValue();
        // Builds LambdaDispatcher(6) only when the remembered slot is empty and reuses it
        // afterwards, which keeps the callback instance stable between passes.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new LambdaDispatcher(6);
            composerImpl2.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl2.endReplaceGroup();
        // Both texts are supplied here, unlike the title-only body; true and the flags 3510 are
        // passed as given.
        SizeGuideHeader.ShowHeader("Title", "Subtitle", true, onClick, composerImpl2, 3510);
        return Unit.INSTANCE;
    }
}
