package com.akamai.android.sdk.net;

import java.net.URL;
import java.util.Date;

/** What was measured for one URL request: its connection, timing, size and outcome. */
public class AkaUrlStat {
    public Object mConnection;
    public URL mUrl;
    public Date mTimeStamp;
    public int mDuration;
    public long mContentSize;
    public int mResponseCode;
    public String mReasonPhrase;
    public Exception mException;

    @Override
    public String toString() {
        return "[AkaUrlStat: url=" + mUrl + ", duration=" + mDuration + ", contentSize=" + mContentSize
                + ", responseCode=" + mResponseCode + ", reason=" + mReasonPhrase + ", exception=" + mException + "]";
    }
}
