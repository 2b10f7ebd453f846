/*
 * Defers a call to a two-argument action, passing the captured list and the index boxed as an
 * Integer. The list reference is held as given, so later changes to it are seen when the action
 * runs.
 */
package com.raltevo.android.vhbuildertools.productui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListActionLambda implements Function0 {
    public final Function2 action;
    public final List items;
    public final int index;

    public ListActionLambda(Function2<? super List<String>, ? super Integer, Unit> action, List<String> items, int index) {
        this.action = action;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.items, Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
