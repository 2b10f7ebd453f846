/*
 * Adapts a callback taking an Integer into one taking no arguments by fixing the value at
 * construction. Each invoke passes that same value, boxed to Integer, and returns Unit.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntCallback(Function1<? super Integer, Unit> callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
