/*
 * One-argument callback whose argument is cast to Boolean, and every kind handles it the same way.
 * Kind is stored but does not change the outcome: kinds 0, 1 and any other value all write the
 * argument to state first and then false to updateState.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stores the given value in the first state and resets the second one.
public final class DualStateUpdater implements Function1 {
    public final int kind;
    public final MutableState state;
    public final MutableState updateState;

    public DualStateUpdater(MutableState state, MutableState updateState, int kind) {
        this.kind = kind;
        this.state = state;
        this.updateState = updateState;
    }

    @Override
    public final Object invoke(Object p) {
        // A non-Boolean argument fails this cast with ClassCastException before either state is
        // touched.
        Boolean value = (Boolean) p;
        switch (this.kind) {
            case 0: {
                this.state.setValue(value);
                this.updateState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1:
                this.state.setValue(value);
                this.updateState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(value);
                this.updateState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
