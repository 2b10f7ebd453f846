// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: it keeps its state only.
package com.soltefen.mobile;

import android.content.Context;

/**
 * The session-recording SDK's entry point: start() begins the session once per process and
 * startScreen() names the current screen. Only that state is kept; nothing is recorded or sent
 * to a server.
 */
public final class Glassbox {

    private static volatile boolean started;

    private static volatile String currentScreen;

    private Glassbox() {
    }

    public static synchronized void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void startScreen(String screenName) {
        currentScreen = screenName;
    }
}
