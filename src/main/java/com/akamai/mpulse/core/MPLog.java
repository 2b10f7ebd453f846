package com.akamai.mpulse.core;

import com.akamai.android.sdk.Logger;

/** mPulse's debug and trace logging, through the SDK logger. */
public class MPLog {
    public static void debug(String tag, String message, Throwable throwable) {
        Logger.dd(Logger.MPULSE_SDK_TAG, tag + " " + message, throwable);
    }

    public static void trace(String tag, String message) {
        Logger.dd(Logger.MPULSE_SDK_TAG, tag + " " + message);
    }
}
