/*
 * Handles the outcome of an analytics submission: a success logs the batch's record count, passes
 * its highest record id and timestamp to q4.h().c, and may also flag and notify the owning c4.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class AnalyticsSubmitCallback2 implements Callback2 {
    public final com.zalbetia.digital.mobilesdk.c4 owner;

    public AnalyticsSubmitCallback2(com.zalbetia.digital.mobilesdk.c4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(com.zalbetia.digital.mobilesdk.p1 error) {
    }

    @Override
    public final void onSuccess(Object o) {
        // The success result must be an AnalyticsBatch; any other object makes this cast throw
        // ClassCastException before anything is logged or passed on.
        AnalyticsBatch analyticsBatch = (AnalyticsBatch) o;
        Logger2.d("Analytics submission was successful - clearing " + analyticsBatch.recordCount + " Analytics records");

       com.zalbetia.digital.mobilesdk.q4.h().c(true, analyticsBatch.maxRecordId, analyticsBatch.maxTimestamp);
        // W is set before c4.h is called, so that call runs with the owner's flag already true.
        if (analyticsBatch.clearSession) {
            owner.W = true;
            com.zalbetia.digital.mobilesdk.c4.h(owner);
        }
    }
}
