/*
 * Logs the outcome of an analytics v1 submission: info on success, the error's b() text on
 * failure; the constructor argument is not kept.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class AnalyticsV1Callback implements Callback2<Void> {
    public AnalyticsV1Callback(com.zalbetia.digital.mobilesdk.d3 owner) {
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.Callback2
    public void onSuccess(Void result) {
        Logger2.info("Analytics v1 was submitted successfully");
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.Callback2
    public void onError(com.zalbetia.digital.mobilesdk.p1 p1Var) {
        Logger2.error(p1Var.b());
    }
}
