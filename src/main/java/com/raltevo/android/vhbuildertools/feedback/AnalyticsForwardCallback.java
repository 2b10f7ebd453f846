/*
 * Turns a result-less callback into one that reports an analytics batch: success is logged and the
 * stored batch goes to the wrapped callback, while an error either still counts as success or is
 * passed on.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class AnalyticsForwardCallback implements Callback2<Void> {
    public final Callback2<AnalyticsBatch> callback;
    public final AnalyticsBatch payload;
    public final com.zalbetia.digital.mobilesdk.d3 owner;

    public AnalyticsForwardCallback(com.zalbetia.digital.mobilesdk.d3 owner, Callback2<AnalyticsBatch> callback, AnalyticsBatch payload) {
        this.owner = owner;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.Callback2
    public void onSuccess(Void result) {
        Logger2.info("Digital Analytics was submitted successfully");
        this.callback.onSuccess(this.payload);
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.Callback2
    public void onError(com.zalbetia.digital.mobilesdk.p1 p1Var) {
        // The owner's m flag is read when the error arrives, not at construction, so it decides
        // the outcome.
        if (this.owner.m) {
            this.callback.onSuccess(this.payload);
        } else {
            this.callback.onError(p1Var);
        }
    }
}
