package com.raltevo.android.vhbuildertools.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.r1.c2;
import com.raltevo.android.vhbuildertools.scaffold.FlowChunks;

/**
 * Composable content that calls FlowChunks.show with a message, a dismiss callback and a top-bar
 * action that calls onActionClick.
 */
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
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        } else {
            c2 staticProvidableCompositionLocal = com.raltevo.android.vhbuildertools.r1.t.a;
            // The action slot is keyed by -828635396 and tied to the composer, so recomposition
            // can reuse it. A different key gives it a separate remembered identity.
            com.raltevo.android.vhbuildertools.z1.s actionContent = com.raltevo.android.vhbuildertools.z1.t.c(-828635396,
                    new TopBarContent(this.onActionClick), composer);
            FlowChunks.show(this.message, null, this.onDismiss, actionContent, composer, 3072, 2);
        }
        return Unit.INSTANCE;
    }
}
