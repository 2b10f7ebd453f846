/*
 * Shows a message with dismiss and action callbacks by passing them to FlowChunks.show; the action
 * is drawn by a remembered composable lambda built around TopBarContent(onActionClick).
 */
package com.raltevo.android.vhbuildertools.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.scaffold.FlowChunks;

public final class ShopMessageContent implements Function2 {
    public final String message;
    public final Function0 onDismiss;
    public final Function0 onActionClick;

    public ShopMessageContent(String str, Function0<Unit> function0, Function0<Unit> function02) {
        this.message = str;
        this.onDismiss = function0;
        this.onActionClick = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low two bits equal to 2 with a skipping composer mean nothing changed, so the body is
        // skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            ProvidableCompositionLocal staticProvidableCompositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // rememberComposableLambda keeps one lambda instance for this key across
            // recompositions and updates its block, so the action slot passed on stays the same
            // object even when onActionClick changes.
            androidx.compose.runtime.internal.ComposableLambda actionContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-828635396, true, new TopBarContent(this.onActionClick), composer, 0);
            // message and onDismiss go straight through, and the second argument is null here.
            FlowChunks.show(this.message, null, this.onDismiss, actionContent, composer, 3072, 2);
        }
        return Unit.INSTANCE;
    }
}
