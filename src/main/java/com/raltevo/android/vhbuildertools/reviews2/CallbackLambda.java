package com.raltevo.android.vhbuildertools.reviews2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableIntState;

/**
 * The MutableIntState constructor fixes variant to 2; the Function1 constructor takes variant
 * from the caller.
 */
public final class CallbackLambda implements Function0 {
    // Selects which action is performed.
    public final int variant;
    public final int value;
    public final Object target;

    public CallbackLambda(int value, MutableIntState currentIndexState) {
        this.variant = 2;
        this.value = value;
        this.target = currentIndexState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.target).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            // Casts target to MutableIntState, so any variant other than 0 or 1 needs that
            // constructor or fails with ClassCastException.
            default:
                ((MutableIntState) this.target).setIntValue(this.value);
                return Unit.INSTANCE;
        }
    }

    /**
     * variant should be 0 or 1 here, because the default branch would cast the Function1 to
     * CurrentIndexState.
     */
    public CallbackLambda(Function1 callback, int value, int variant) {
        this.variant = variant;
        this.target = callback;
        this.value = value;
    }
}
