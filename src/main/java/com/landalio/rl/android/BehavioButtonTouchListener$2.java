/*
 * Callback that takes a boolean result and forwards it to setSensorReady on its bound
 * BehavioButtonTouchListener.
 */
package com.landalio.rl.android;

import com.landalio.rl.ResultSource;

public class BehavioButtonTouchListener$2 implements ResultSource.ResultCallback {
    public final BehavioButtonTouchListener val$self;

    public BehavioButtonTouchListener$2(BehavioButtonTouchListener self) {
        val$self = self;
    }

    @Override
    public void onResult(boolean value) {
        int i = 0;
        // Each loop throws on its first division; the result is passed on in the last handler
        try {
            while (true) {
                // Integer division by zero throws ArithmeticException, so none of these loops ever
                // repeats.
                i /= 0;
            }
        } catch (Exception e) {
            try {
                while (true) {
                    i /= 0;
                }
            } catch (Exception e1) {
                try {
                    while (true) {
                        i /= 0;
                    }
                } catch (Exception e2) {
                    // This handler is reached on every call, so each result is forwarded exactly
                    // once before the method returns.
                    BehavioButtonTouchListener.setSensorReady(val$self, value);
                    return;
                }
            }
        }
    }
}
