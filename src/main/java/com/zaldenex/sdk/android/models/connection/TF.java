package com.zaldenex.sdk.android.models.connection;

import android.content.Context;

import com.zaldenex.sdk.android.TFAPIEnvironment;
import com.zaldenex.sdk.android.ZaldeNex;

/**
 * The SDK's older entry point, read by TFWidget, TFAPIRequest and TFException: the same settings
 * ZaldeNex holds (its store key is the service host's prefix, the TLA).
 */
public final class TF {
    private TF() {
    }

    /** True once ZaldeNex.init has given the SDK its context. */
    public static boolean initialized() {
        try {
            return ZaldeNex.getContext() != null;
        } catch (RuntimeException notInitialized) {
            return false;
        }
    }

    public static Context getContext() {
        return ZaldeNex.getContext();
    }

    public static String getApplicationName() {
        return ZaldeNex.getApplicationName();
    }

    public static String getTLA() {
        return ZaldeNex.getStoreKey();
    }

    public static String getLocale() {
        return ZaldeNex.getLocale();
    }

    /** ZaldeNex's environment under the older enum's name; null before init. */
    public static TFAPI.TFAPIEnvironment getEnvironment() {
        TFAPIEnvironment environment = ZaldeNex.getEnvironment();
        return environment == null ? null : TFAPI.TFAPIEnvironment.valueOf(environment.name());
    }

    public static TFDiscoverySupport getDiscoverySupport() {
        return ZaldeNex.getDiscoverySupport();
    }
}
