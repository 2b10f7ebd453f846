/*
 * Reads the default WebView user agent for the bound BehavioButtonTouchListener's context and
 * stores it on that listener through setPendingText. Before storing, it may reset the shared
 * static counters seed and getName.
 */
package com.landalio.rl.android;

import android.webkit.WebSettings;

public class BehavioButtonTouchListener$1 implements Runnable {
    public static int seed = 45;
    public static int getLabels = 2;
    public static int getName;
    public final BehavioButtonTouchListener val$self;

    public BehavioButtonTouchListener$1(BehavioButtonTouchListener self) {
        val$self = self;
    }

    public static int doOperation() {
        return 69;
    }

    public static int javaMethod() {
        return 1;
    }

    @Override
    public void run() {
        BehavioButtonTouchListener listener = val$self;
        int current = BehavioButtonTouchListener$1.seed;
        // Resets the static counters when the check does not hold
        if ((javaMethod() + current) * BehavioButtonTouchListener$1.seed
                % getLabels != getName) {
            BehavioButtonTouchListener$1.seed = 95;
            getName = doOperation();
        }
        // Runs whether or not the reset happened; getDefaultUserAgent needs the listener's
        // Context.
        BehavioButtonTouchListener.setPendingText(listener,
                WebSettings.getDefaultUserAgent(BehavioButtonTouchListener.getContext(val$self)));
    }
}
