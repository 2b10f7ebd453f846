/*
 * Composable body that draws a title bar titled with the saved_items string. The bar's extra
 * content is a TopBarContent holding onSaveAction. Like the other composable bodies here, it skips
 * when the low two bits of the changed flags are 2 and the composer may skip.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.toolbars.FlowChunks;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SavedItemsScreenLambda implements Function2 {
    public final Function0 onSaveAction;

    public SavedItemsScreenLambda(Function0<Unit> onSaveAction) {
        this.onSaveAction = onSaveAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ProvidableCompositionLocal runtimeValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The title is resolved through the composer, so it follows the current configuration.
            // TopBarContent receives the same save callback instance that this lambda was built
            // with.
            FlowChunks.titleBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(StringRes.saved_items, composer, 0), null, null, ComposableLambdaKt.c(-14502034, new TopBarContent(this.onSaveAction), composer), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
