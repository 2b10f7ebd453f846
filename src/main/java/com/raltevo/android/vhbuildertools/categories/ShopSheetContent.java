/*
 * Shows content identified by a string resource id through FlowChunks.show, with a close action
 * built from TopBarActionSlot(onClose) as a remembered composable lambda.
 */
package com.raltevo.android.vhbuildertools.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.FlowChunks;

public final class ShopSheetContent implements Function2 {
    public final int resId;
    public final Function0 onClose;

    public ShopSheetContent(int i, Function0<Unit> function0) {
        this.resId = i;
        this.onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            ProvidableCompositionLocal staticProvidableCompositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Unlike ShopMessageContent, the message text and the dismiss callback are null and
            // resId is passed instead; onClose reaches this call only through the action lambda.
            FlowChunks.show(null, this.resId, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1337248351, true, new TopBarActionSlot(this.onClose), composer, 0), composer, 3072, 5);
        }
        return Unit.INSTANCE;
    }
}
