/*
 * Composable preview body that shows FilterTableUi.ErrorState with a callback that is remembered
 * across recompositions.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.credit.UnitLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizeGuideButtonLambda implements Function2 {
    public static final SizeGuideButtonLambda INSTANCE = new SizeGuideButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips the body when the changed bits say the inputs are unchanged and the composer
        // allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // The replace group gives the remembered slot a fixed position. On first composition
            // the slot holds the Empty sentinel, so a new UnitLambda(28) is created and stored.
            // Later recompositions get back that same instance, which keeps the callback identity
            // stable for ErrorState.
            composerImpl2.startReplaceGroup(-634758884);
            Object objRememberedValue = composerImpl2.rememberedValue();
            Composer.Companion.getClass();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new UnitLambda(28);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function0 function = (Function0) objRememberedValue;
            composerImpl2.endReplaceGroup();
            FilterTableUi.ErrorState(function, composerImpl2, 6);
        }
        return Unit.INSTANCE;
    }
}
