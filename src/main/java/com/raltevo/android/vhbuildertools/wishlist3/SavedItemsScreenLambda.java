package com.raltevo.android.vhbuildertools.wishlist3;

import com.raltevo.android.vhbuildertools.r1.Composer;
import com.raltevo.android.vhbuildertools.r1.ComposerImpl;
import com.raltevo.android.vhbuildertools.toolbars.FlowChunks;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that draws a title bar titled "saved items" and wraps the save action in a
 * remembered top-bar lambda.
 */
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
        // When no input has changed and the composer is skipping, the group is skipped.
        if ((intValue & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            com.raltevo.android.vhbuildertools.r1.c2 runtimeValue = com.raltevo.android.vhbuildertools.r1.t.a;
            // The key -14502034 must stay fixed for the remembered lambda to keep its identity
            // across recompositions.
            FlowChunks.titleBar(com.raltevo.android.vhbuildertools.h3.d.Q(composer, StringRes.saved_items), null, null, ComposableLambdaKt.c(-14502034, new TopBarContent(this.onSaveAction), composer), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
