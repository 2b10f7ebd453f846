/*
 * CountDownTimer that reacts to expiry: onFinish cancels the timer that TimeoutController.getTimer
 * returns, if there is one, and then calls onTimeout on the controller of the owning TimerOwner.
 * Each callback also advances static counters in this class and in TimeoutController. Each update
 * adds a fixed constant to the other counter, modulo 128, using split bitwise addition.
 */
package com.raltevo.android.vhbuildertools.threeds;

import android.os.CountDownTimer;

public final class CountdownWatcher extends CountDownTimer {
    // Control-flow counters updated on every callback.
    public static int flowState;
    public static int flowCheck = 1;
    public final TimerOwner owner;

    public CountdownWatcher(TimerOwner owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        int check = CountdownWatcher.flowCheck;
        int shared = check & 0x61;
        int diff = (check | 0x61) & ~shared;
        int carry = shared << 1;
        // diff is check^0x61 and carry is the shared bits shifted, so next equals check+0x61. With
        // the initial flowCheck of 1, this gives 98.
        int next = (diff ^ carry) + ((diff & carry) << 1);
        CountdownWatcher.flowState = next % 128;
        if (next % 2 != 0) {
            TimeoutController.getTimer();
            throw null;
        }
        // Cancels only when a timer is registered. getTimer is called again for the cancel itself.
        if (TimeoutController.getTimer() != null) {
            int state = CountdownWatcher.flowState;
            int stateDiff = state ^ 0x23;
            // Equivalent to state+0x23.
            int stateNext = ((state & 0x23 | stateDiff) << 1) - stateDiff;
            CountdownWatcher.flowCheck = stateNext % 128;
            if (stateNext % 2 == 0) {
                TimeoutController.getTimer().cancel();
                throw null;
            }
            TimeoutController.getTimer().cancel();
        }
        // owner is final and set in the constructor, so the controller is read from the TimerOwner
        // as it is when the timer finishes.
        TimeoutController controller = owner.controller;
        int controllerCheck = TimeoutController.flowCheck;
        int controllerShared = controllerCheck & 0x21;
        int controllerMerged = -(-(controllerCheck ^ 0x21 | controllerShared));
        // controllerMerged is controllerCheck|0x21, so this sum equals controllerCheck+0x21.
        int controllerNext = (controllerShared & controllerMerged) + (controllerMerged | controllerShared);
        TimeoutController.flowState = controllerNext % 128;
        int parity = controllerNext % 2;
        // The timeout callback runs only after any cancel above has completed.
        controller.onTimeout();
        if (parity == 0) {
            int trap = 62 / 0;
        }
        int controllerAfter = TimeoutController.flowCheck;
        TimeoutController.flowState = ((controllerAfter ^ 0x67) + ((controllerAfter & 0x67) << 1)) % 128;
        int finalState = CountdownWatcher.flowState;
        int doubled = (finalState ^ 0x1b | finalState & 0x1b) << 1;
        int negated = -(~finalState & 0x1b | finalState & ~0x1b);
        // doubled is 2*(s|0x1b) and negated is -(s^0x1b), so finalNext equals s+0x1b.
        int finalNext = (doubled & negated) + (negated | doubled);
        CountdownWatcher.flowCheck = finalNext % 128;
        if (finalNext % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Only advances the shared counter: flowCheck becomes flowState+9 modulo 128. The
        // remaining time is not read.
        int state = CountdownWatcher.flowState;
        int shared = state & 9;
        int diff = (state | 9) & ~shared;
        int carry = -(-(shared << 1));
        flowCheck = ((diff & carry) + (diff | carry)) % 128;
    }
}
