/*
 * Reports error messages to crash reporting by wrapping each message in a new Exception and
 * logging it through the configurer's crash reporting service.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

import com.raltevo.android.vhbuildertools.errors.ErrorListener;
import com.raltevo.android.vhbuildertools.offers.CrashLogger;

public final class PushErrorReporter implements ErrorListener {
    public final EvdeNorConfigurer owner;

    public PushErrorReporter(EvdeNorConfigurer evdeNorConfigurer) {
        this.owner = evdeNorConfigurer;
    }

    public final void reportError(String str) {
        CrashLogger.logException(this.owner.getCrashReportingService(), new Exception(str));
    }
}
