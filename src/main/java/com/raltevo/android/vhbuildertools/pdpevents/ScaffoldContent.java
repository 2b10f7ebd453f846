package com.raltevo.android.vhbuildertools.pdpevents;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.raltevo.android.vhbuildertools.navcompose.NavHostControllers;
import com.raltevo.android.vhbuildertools.navigation.NavHostController;
import com.raltevo.android.vhbuildertools.navigation.Navigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.SheetVisibility;
import com.raltevo.android.vhbuildertools.shapes.ShapeFactory;
import com.raltevo.android.vhbuildertools.sheetlayout.SheetLayouts;
import com.raltevo.android.vhbuildertools.sheetnav.BottomSheetNavigator;
import com.raltevo.android.vhbuildertools.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the modal sheet scaffold: hidden sheet state, nav controller and a bottom sheet navigator
 * hosting the graph.
 */
public final class ScaffoldContent implements Function2 {
    public final PdpFragment fragment;

    public ScaffoldContent(PdpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        ComposerImpl skippingComposer;
        // Skips when inputs are unchanged and the composer allows it.
        if ((((Number) flags).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            CompositionLocal registry = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Sheet starts Hidden.
            androidx.compose.material.h sheetState = androidx.compose.material.g.c(SheetVisibility.Hidden, null, null, true,
                    composer, 3078, 6);
            NavHostController navController = NavHostControllers.rememberNavController(new Navigator[0], composer);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(1274245638);
            Object remembered = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            // The navigator is created once per composition slot so it keeps its back stack across
            // recompositions.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new BottomSheetNavigator(sheetState);
                composerImpl.updateRememberedValue(remembered);
            }
            BottomSheetNavigator bottomSheetNavigator = (BottomSheetNavigator) remembered;
            composerImpl.endReplaceGroup();
            // Registers the sheet navigator so sheet destinations in the graph can be shown by
            // this controller.
            navController.navigatorProvider.addNavigator(bottomSheetNavigator);
            float f = 16;
            Dp.Companion dpCompanion = Dp.Companion;
            // Top corners are rounded by 16 dp and bottom corners stay square; the last argument
            // marks which parameters use defaults.
            SheetLayouts.ModalBottomSheetLayout(bottomSheetNavigator, null,
                    ShapeFactory.roundedCorners(f, f, 0.0F, 12), 0.0F, 0L, 0L, 0L,
                    ComposableLambdaKt.composableLambda(450442298, new PdpGraphContent(navController, fragment), composerImpl),
                    composerImpl, BottomSheetNavigator.$stable | 0xc00000, 122);
        }
        return Unit.INSTANCE;
    }
}
