package com.akamai.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.akamai.android.sdk.Logger;

/**
 * Options the SDK modules read at start-up (for example com_akamai_mpulse_license_key), taken from
 * the application's manifest meta-data.
 */
public class AkaOptions {
    private final Bundle values;

    private AkaOptions(Bundle values) {
        this.values = values;
    }

    public static AkaOptions fromContext(Context context) {
        Bundle values = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            values = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(Logger.COMMON_TAG, "AkaOptions: application info not found", e);
        }
        return new AkaOptions(values != null ? values : new Bundle());
    }

    /** The option's value, or null when the manifest does not set it. */
    public Object getValue(String key) {
        return values.get(key);
    }
}
