package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.r1.c2;
import com.raltevo.android.vhbuildertools.r1.z1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable that reads a boolean state and forwards it to the visibility component.
 */
public final class VisibilityBinding implements Function2 {
    public final z1 state;

    public VisibilityBinding(z1 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            c2 marker = com.raltevo.android.vhbuildertools.r1.t.a;
            // Reading the state here subscribes this scope, so it recomposes when the value
            // changes; the value is cast to Boolean and may be null.
            Object value = this.state.getValue();
            com.raltevo.android.vhbuildertools.f1.x4.a.a((Boolean) value, null, composer, 0, 2);
        } else {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        }
        return Unit.INSTANCE;
    }
}
