/*
 * Mutable holder describing one analytics batch; AnalyticsSubmitCallback2 reads every field of it
 * after a successful submission.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class AnalyticsBatch {
    public long maxRecordId;
    public long maxTimestamp;
    public int recordCount;
    public boolean clearSession;
}
