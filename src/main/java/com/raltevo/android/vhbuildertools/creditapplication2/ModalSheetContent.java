/*
 * Composable body that sets up a modal bottom sheet hosting the credit application screens. It
 * creates a sheet state that starts hidden and remembers one SheetScreenHolder wrapping that state
 * across recompositions. It then builds a nav controller with the holder as its only navigator.
 * Finally it draws the sheet layout with a rounded shape and CreditApplicationContent as its
 * content. The single shared instance is what ComposableSingletons.sheetLambda wraps.
 */
package com.raltevo.android.vhbuildertools.creditapplication2;

import androidx.compose.foundation.layout.FillElement;

import com.raltevo.android.vhbuildertools.bottomsheet.SheetScreenHolder;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.navigation.NavController;
import com.raltevo.android.vhbuildertools.navigation.Navigator;
import com.raltevo.android.vhbuildertools.resources.StringResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.SheetValue;
import com.raltevo.android.vhbuildertools.shape.Dp;
import com.raltevo.android.vhbuildertools.shape.DpKt;
import com.raltevo.android.vhbuildertools.timer.IntervalTimer;
import com.raltevo.android.vhbuildertools.unit.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModalSheetContent implements Function2 {
    public static final ModalSheetContent INSTANCE = new ModalSheetContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerImpl composerImpl;
        // Same skip check as the other composable bodies: unchanged flags plus a skipping composer
        // end the group early.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The sheet state starts at SheetValue.Hidden, so the sheet is not shown until that
            // state changes.
            androidx.compose.material.h sheetState = androidx.compose.material.g.c(SheetValue.Hidden, null, null, true, composer, 3078, 6);
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // The replace group with its fixed key scopes the remembered slot, so the holder is
            // made on the first composition and the same instance comes back on later ones.
            composerImpl2.startReplaceGroup(1931351913);
            Object obj = composerImpl2.rememberedValue();
            Composer.Companion.getClass();
            // The empty marker means nothing has been stored in this slot yet. Only then is a new
            // holder built and saved, which keeps the holder and its sheet state stable.
            if (obj == Composer.Companion.getEmpty()) {
                obj = new SheetScreenHolder(sheetState);
                composerImpl2.updateRememberedValue(obj);
            }
            SheetScreenHolder sheetScreenHolder = (SheetScreenHolder) obj;
            composerImpl2.endReplaceGroup();
            // The holder is passed as the only navigator in the array, so the controller is built
            // around this sheet holder.
            NavController navController = IntervalTimer.rememberNavController(new Navigator[]{sheetScreenHolder}, composerImpl2);
            float padding = 16;
            Alignment.AlignmentCompanion alignmentCompanion = Alignment.Companion;
            // The first two shape values are 16 and the third is 0.
            Dp sheetShape = DpKt.cornerShape(padding, padding, 0.0F, 12);
            Modifier modifier = Modifier.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.d.c;
            // The result of then is not kept, so the layout below receives fillElement itself as
            // its modifier.
            modifier.then(fillElement);
            // The content lambda wraps CreditApplicationContent with the controller built above,
            // so the graph navigates inside this sheet.
            StringResources.modalBottomSheetLayout(sheetScreenHolder, fillElement, sheetShape, 0.0F, 0L, 0L, 0L,
                    ComposableLambdaKt.rememberComposableLambda(-1458015303, new CreditApplicationContent(navController), composerImpl2),
                    composerImpl2, SheetScreenHolder.STABLE | 0xc00030, 120);
        }
        return Unit.INSTANCE;
    }
}
