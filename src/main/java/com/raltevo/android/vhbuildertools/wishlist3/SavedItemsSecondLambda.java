/*
 * Composable body that places the shared saved-items composable inside BottomSheetHost.host. It
 * skips work when the changed flags' low bits are 2 and the composer may skip.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.sheets.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SavedItemsSecondLambda implements Function2 {
    public static final SavedItemsSecondLambda INSTANCE = new SavedItemsSecondLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ProvidableCompositionLocal runtimeValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ComposableSingletons.INSTANCE.getClass();
            // savedItemsComposable is read from ComposableSingletons, so the same instance is
            // passed on every recomposition instead of a new one.
            BottomSheetHost.host(ComposableSingletons.savedItemsComposable, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
