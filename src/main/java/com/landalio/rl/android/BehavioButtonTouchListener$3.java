/*
 * Queries EnvironmentInfo.ContextProbe with the bound listener's Context and stores the boolean
 * answer on that listener through setLastBooleanState.
 */
package com.landalio.rl.android;

import com.landalio.rl.EnvironmentInfo;

public class BehavioButtonTouchListener$3 implements Runnable {
    public final BehavioButtonTouchListener val$self;

    public BehavioButtonTouchListener$3(BehavioButtonTouchListener self) {
        val$self = self;
    }

    @Override
    public void run() {
        BehavioButtonTouchListener listener = val$self;
        BehavioButtonTouchListener.setLastBooleanState(listener,
                EnvironmentInfo.ContextProbe.query(BehavioButtonTouchListener.getContext(listener)));
        // The state is already stored at this point, so the throw-and-return below does not affect
        // it.
        int i = 1;
        // The division throws at once and the handler returns
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            return;
        }
    }
}
