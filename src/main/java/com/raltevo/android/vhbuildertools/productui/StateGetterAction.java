package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.pager.AnimationState;

import kotlin.jvm.functions.Function0;

/**
 * Returns the current value for variant 0, otherwise whether the motion is running.
 */
public final class StateGetterAction implements Function0 {
    public final AnimationState state;
    public final int variant;

    public StateGetterAction(AnimationState animationState, int i) {
        this.variant = i;
        this.state = animationState;
    }

    @Override
    public final Object invoke() {
        // Any nonzero variant gives the running flag, not the value.
        switch (this.variant) {
            case 0:
                return this.state.current();
            default:
                return this.state.motion.isRunning();
        }
    }
}
