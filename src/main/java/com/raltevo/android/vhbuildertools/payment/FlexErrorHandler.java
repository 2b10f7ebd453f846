/*
 * Logs a Flex exception at debug level, then passes the held callback and the exception's message
 * to JwtHelper.Companion.reportError.
 */
package com.raltevo.android.vhbuildertools.payment;

import com.selmezo.flex.android.FlexException;
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback;
import com.raltevo.android.vhbuildertools.callbacks2.ResultSink;
import com.raltevo.android.vhbuildertools.logging.AppLogger;

public final class FlexErrorHandler implements ResultSink {
    public final ResultCallback callback;

    public FlexErrorHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // com.raltevo.android.vhbuildertools.callbacks2.ResultSink
    public final void onFlexException(FlexException.FlexBaseException flexBaseException) {
        AppLogger.logger.d("FlexException: " + flexBaseException);
        // Only the message string is forwarded; the exception object itself reaches nothing but
        // the log line.
        JwtHelper.Companion.reportError(this.callback, flexBaseException.getMessage());
    }
}
