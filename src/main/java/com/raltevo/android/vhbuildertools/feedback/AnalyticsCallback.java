/*
 * Handles the outcome of an analytics submission. On success it logs the batch size, calls q4.h(),
 * then passes the batch's highest record id and timestamp to q4.e. When the batch's clearSession
 * flag is set, it also sets the owner's W flag and hands the owner to c4.h. Errors are forwarded
 * to onFailure, whose body is empty.
 */
package com.raltevo.android.vhbuildertools.feedback;

import com.zalbetia.digital.mobilesdk.c4;
import com.zalbetia.digital.mobilesdk.p1;
import com.zalbetia.digital.mobilesdk.q4;

public class AnalyticsCallback implements Callback2 {
    public final c4 owner;

    @Override
    public final void onError(p1 error) {
        onFailure(error);
    }

    public final void onFailure(p1 error) {

    }

    public AnalyticsCallback(c4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast throws ClassCastException if the response is anything other than an
        // AnalyticsBatch.
        AnalyticsBatch analyticsBatch = (AnalyticsBatch) response;
        Logger2.debug("Analytics submission was successful - clearing " + analyticsBatch.recordCount + " Analytics records");
        q4.h();
        q4.e(true, analyticsBatch.maxRecordId, analyticsBatch.maxTimestamp);
        if (analyticsBatch.clearSession) {
            c4 owner = this.owner;
            // W is set before c4.h(owner) runs, so that call already sees the flag as true.
            owner.W = true;
            c4.h(owner);
        }
    }
}
