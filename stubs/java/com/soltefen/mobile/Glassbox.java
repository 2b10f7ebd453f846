// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: it keeps its state only.
package com.soltefen.mobile;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;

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

    // The delay would postpone the screen's first capture; nothing is captured here.
    public static void startScreen(String screenName, int delay) {
        currentScreen = screenName;
    }

    // Views marked sensitive would be masked in a recording; nothing is recorded here.
    public static void setViewAsSensitive(View view) {
    }

    public static void disableViewSensitivity(View view) {
    }

    // A custom event (name and value) would be attached to the session; nothing is sent here.
    public static void reportCustomEvent(String name, String value) {
    }

    // A web view would be recorded inside the session; nothing is recorded here.
    public static void trackView(WebView webView) throws GlassboxRecordingException {
    }

    // An engine that reads views the SDK cannot read itself (see external.plugins).
    public interface ExternalPlatformEngine {
    }
}
