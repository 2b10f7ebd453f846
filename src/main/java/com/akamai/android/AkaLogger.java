package com.akamai.android;

import com.akamai.android.sdk.Logger;

/** Info-level logging of the SDK modules; enableInternalLogging also turns on their debug output. */
public class AkaLogger {
    public static volatile boolean enableInternalLogging = false;

    public static void in(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void in(String tag, String subTag, String message) {
        Logger.i(tag, subTag + " " + message);
    }
}
