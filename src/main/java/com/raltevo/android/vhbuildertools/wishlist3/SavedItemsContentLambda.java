/*
 * Composable body that calls BindingAdapters.render with PreviewData.sample and defaults for the
 * remaining parameters.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

import com.raltevo.android.vhbuildertools.components.BindingAdapters;
import com.raltevo.android.vhbuildertools.previews.PreviewData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SavedItemsContentLambda implements Function2 {
    public static final SavedItemsContentLambda INSTANCE = new SavedItemsContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        // The body is skipped when the low two bits of the changed flags are 2 and the composer
        // reports it may skip. For example, changed 6 gives 6 & 3 = 2; changed 0 always renders.
        if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ProvidableCompositionLocal runtimeValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            PreviewData.INSTANCE.getClass();
            BindingAdapters.render(PreviewData.sample, null, null, null, null, null, null, null, composer, 0, 254);
        }
        return Unit.INSTANCE;
    }
}
