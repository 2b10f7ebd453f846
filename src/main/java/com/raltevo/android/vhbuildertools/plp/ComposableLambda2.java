/*
 * Singleton Compose lambda that places the product list, through ComposableLambdas.lambda1, inside
 * a BottomSheetHost.
 */
package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.sheethost.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public static final ComposableLambda2 INSTANCE = new ComposableLambda2();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Same gate as ComposableLambda1: the sheet is drawn unless the low two bits equal 2 and
        // the composer is skipping.
        if ((changed & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            androidx.compose.runtime.ProvidableCompositionLocal unusedValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ComposableLambdas.INSTANCE.getClass();
            // lambda1 is the sheet's content, so drawing this sheet in turn runs ComposableLambda1
            // and ProductListHost.
            BottomSheetHost.Content(ComposableLambdas.lambda1, composer, 6);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
