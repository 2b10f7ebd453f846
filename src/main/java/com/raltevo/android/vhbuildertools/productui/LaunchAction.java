/*
 * Starts a cart coroutine on the captured scope each time it is invoked. Variant 0 launches a
 * CartLaunchBlock and any other variant a CartAlternateBlock, both given the same CartManager.
 */
package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.common.CoroutineBuilders;
import com.raltevo.android.vhbuildertools.common.TaskScope;
import com.raltevo.android.vhbuildertools.pager.CartManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final TaskScope scope;
    public final CartManager manager;
    public final int variant;

    public LaunchAction(TaskScope coroutineScope, CartManager cartManager, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.manager = cartManager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A fresh block object is built on every call, so invoking twice starts two
                // separate launches rather than reusing one.
                CoroutineBuilders.launch(this.scope, null, null, new CartLaunchBlock(this.manager, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(this.scope, null, null, new CartAlternateBlock(this.manager, null), 3);
                return Unit.INSTANCE;
        }
    }
}
