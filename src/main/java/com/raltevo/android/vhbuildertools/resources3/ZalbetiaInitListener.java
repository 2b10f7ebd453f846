/*
 * Callback for an SDK start-up result. A failure is logged at debug level with the value of
 * error.b(), or with null when no error object arrives. A success is logged and then passes the
 * session id from Glassbox.getSessionId to o.a together with a fixed key string.
 */
package com.raltevo.android.vhbuildertools.resources3;

import com.raltevo.android.vhbuildertools.feedback.ResultCallback2;
import com.raltevo.android.vhbuildertools.logging.AppLogger;
import com.raltevo.android.vhbuildertools.util.CommonUtils;
import com.zalbetia.digital.mobilesdk.n;
import com.zalbetia.digital.mobilesdk.o;

import com.soltefen.mobile.Glassbox;

public final class ZalbetiaInitListener implements ResultCallback2 {
    @Override // com.raltevo.android.vhbuildertools.feedback.ResultCallback2
    public final void onError(n error) {
        // A null error is never dereferenced; null is passed to concat in its place.
        AppLogger.logger.debug(CommonUtils.concat("Zalbetia init error: ", error != null ? error.b() : null));
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.ResultCallback2
    public final void onSuccess() {
        AppLogger.logger.debug("Zalbetia init success");
        o.a(Glassbox.getSessionId(), "glassboxSessionURL");
    }
}
