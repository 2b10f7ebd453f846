// Stand-in for the Glassbox session-recording SDK, which is neither in the tree nor served: it keeps its state only.
package com.soltefen.mobile;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;

/**
 * The session-recording SDK's entry point: start() begins the session once per process and
 * startScreen() names the current screen. The screen names and custom events are kept in memory,
 * where a test can read them; nothing is recorded or sent to a server.
 */
public final class Glassbox {

    private static volatile boolean started;

    private static volatile String currentScreen;

    // The screens named and the custom events reported, oldest first, kept in memory for a test.
    private static final java.util.List<String> screens = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    private static final java.util.List<String> customEvents = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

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
        screens.add(screenName);
    }

    public static java.util.List<String> getScreens() {
        synchronized (screens) {
            return new java.util.ArrayList<>(screens);
        }
    }

    public static java.util.List<String> getCustomEvents() {
        synchronized (customEvents) {
            return new java.util.ArrayList<>(customEvents);
        }
    }

    // The delay would postpone the screen's first capture; nothing is captured here.
    public static void startScreen(String screenName, int delay) {
        startScreen(screenName);
    }

    // Views marked sensitive would be masked in a recording; nothing is recorded here.
    public static void setViewAsSensitive(View view) {
    }

    public static void disableViewSensitivity(View view) {
    }

    // A custom event (name and value) would be attached to the session; nothing is sent here.
    public static void reportCustomEvent(String name, String value) {
        customEvents.add(name + "=" + value);
    }

    // A web view would be recorded inside the session; nothing is recorded here.
    public static void trackView(WebView webView) throws GlassboxRecordingException {
    }

    // An engine that reads views the SDK cannot read itself (see external.plugins).
    public interface ExternalPlatformEngine {
    }
}
