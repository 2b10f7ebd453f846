/*
 * Reports an analytics submission result back to the wrapped i1: success is logged and its
 * optional callback is told, and failure goes to its d method.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class AnalyticsSubmitCallback implements AnalyticsCallback2 {
    public final com.zalbetia.digital.mobilesdk.i1 analytics;

    public AnalyticsSubmitCallback(com.zalbetia.digital.mobilesdk.i1 analytics) {
        this.analytics = analytics;
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.AnalyticsCallback2
    public void onSuccess(AnalyticsResult analyticsResult) {
        com.zalbetia.digital.mobilesdk.i1 i1Var = this.analytics;
        // The g flag only picks which of the two log messages is written.
        Logger2.info(i1Var.g ? "Analytics V2 was submitted successfully" : "Analytics was submitted successfully");
        Callback2<Void> callback2 = i1Var.d;
        // The d callback may be null, and then success is only logged.
        if (callback2 != null) {
            callback2.onSuccess(null);
        }
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.AnalyticsCallback2
    public void onFailure(com.zalbetia.digital.mobilesdk.j2 j2Var) {
        this.analytics.d(j2Var);
    }
}
