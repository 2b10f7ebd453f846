/*
 * Reports an analytics submission result back to its host: success logs an info line and, if the
 * host's CompletionListener field d is set, calls onComplete with null, while failure passes the
 * error to host.d.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class AnalyticsListener implements AnalyticsCallback {
    public final com.zalbetia.digital.mobilesdk.r1 host;

    public AnalyticsListener(com.zalbetia.digital.mobilesdk.r1 host) {
        this.host = host;
    }

    @Override
    public final void onSubmitted(AnalyticsResult result) {
        Logger.logInfo("Submitted digital analytics successfully");
        CompletionListener listener = host.d;
        if (listener != null) {
            listener.onComplete(null);
        }
    }

    @Override
    public final void onFailed(com.zalbetia.digital.mobilesdk.j2 error) {
        host.d(error);
    }
}
