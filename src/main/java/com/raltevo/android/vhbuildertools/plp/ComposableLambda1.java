/*
 * Singleton Compose lambda that renders ProductListHost with no view model, unless Compose reports
 * nothing changed and the composer allows skipping.
 */
package com.raltevo.android.vhbuildertools.plp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda1 implements Function2 {
    public static final ComposableLambda1 INSTANCE = new ComposableLambda1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only the low two bits are tested: changed 2 gives 2 & 3 = 2, so a skipping composer
        // jumps past the group; changed 0 or 3 gives a value other than 2, and the host renders.
        if ((changed & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            androidx.compose.runtime.ProvidableCompositionLocal unusedValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ProductListScreenKt.ProductListHost(null, composer, 0);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
