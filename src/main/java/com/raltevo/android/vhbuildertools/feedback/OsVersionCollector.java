/*
 * Collector that reports the device's Android release string under the OS version category,
 * reading Build.VERSION.RELEASE afresh on each collect call and logging it at debug level.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.os.Build;

import java.util.Locale;

public class OsVersionCollector extends BaseCollector {

    public OsVersionCollector(CollectorContext context, CollectorConfig config) {
        super(context, config);
    }

    @Override
    public final Category getCategory() {
        return Categories.OS_VERSION;
    }

    @Override
    public final Object collect() {
        String osVersion = android.os.Build.VERSION.RELEASE;
        Locale locale = Locale.US;
        Logger.logDebug("Collectors > Os version : " + osVersion);
        return osVersion;
    }
}
