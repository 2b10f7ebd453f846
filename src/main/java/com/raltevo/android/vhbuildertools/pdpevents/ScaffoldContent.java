/*
 * Composable that sets up bottom-sheet navigation. It remembers a hidden modal sheet state and a
 * nav controller, wraps the sheet state in a BottomSheetNavigator kept across recompositions and
 * registers that navigator with the controller. It then lays out a modal sheet whose content is a
 * PdpGraphContent using the same controller. Registration happens before the sheet layout runs,
 * and so before PdpGraphContent builds its nav host.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import com.google.accompanist.navigation.material.BottomSheetNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final PdpFragment fragment;

    public ScaffoldContent(PdpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        ComposerImpl skippingComposer;
        if ((((Number) flags).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            CompositionLocal registry = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The sheet state is remembered, so every recomposition at this position gets the same
            // state object, which starts Hidden.
            ModalBottomSheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, null, null, true,
                    composer, 3078, 6);
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The replace group with a fixed key scopes the remembered slot. rememberedValue then
            // reads the slot that updateRememberedValue wrote in earlier passes.
            composerImpl.startReplaceGroup(1274245638);
            Object remembered = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            // The slot is empty only on the first composition here. The navigator is built from
            // that pass's sheetState and reused afterwards, even if a later pass produces a
            // different state.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new BottomSheetNavigator(sheetState);
                composerImpl.updateRememberedValue(remembered);
            }
            BottomSheetNavigator bottomSheetNavigator = (BottomSheetNavigator) remembered;
            composerImpl.endReplaceGroup();
            // Runs on every recomposition, always with the same remembered navigator instance.
            navController.getNavigatorProvider().addNavigator(bottomSheetNavigator);
            float topCorner = 16;
            // Top corners are rounded by 16 dp and bottom corners stay square.
            PdpSheetLayoutKt.PdpModalSheetLayout(bottomSheetNavigator, topCorner,
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, 450442298, true, new PdpGraphContent(navController, fragment)),
                    composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
