package com.raltevo.android.vhbuildertools.wishlist3;

import com.raltevo.android.vhbuildertools.r1.Composer;
import com.raltevo.android.vhbuildertools.r1.ComposerImpl;
import com.raltevo.android.vhbuildertools.sheets.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that hosts the saved-items content inside BottomSheetHost.
 */
public final class SavedItemsSecondLambda implements Function2 {
    public static final SavedItemsSecondLambda INSTANCE = new SavedItemsSecondLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // When no input has changed and the composer is skipping, the whole group is skipped.
        if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            com.raltevo.android.vhbuildertools.r1.c2 runtimeValue = com.raltevo.android.vhbuildertools.r1.t.a;
            ComposableSingletons.INSTANCE.getClass();
            // Using the shared singleton keeps the content lambda stable across recompositions.
            BottomSheetHost.host(ComposableSingletons.savedItemsComposable, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
