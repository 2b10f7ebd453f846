/*
 * Adapts an AnalyticsCallback to the AnalyticsCallback2 interface by passing each error and event
 * unchanged to the delegate fixed at construction.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class DelegatingListener implements AnalyticsCallback2 {
    public final AnalyticsCallback delegate;

    public DelegatingListener(AnalyticsCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(com.zalbetia.digital.mobilesdk.j2 error) {
        this.delegate.onError(error);
    }

    @Override
    public final void onEvent(AnalyticsResult analyticsResult) {
        this.delegate.onEvent(analyticsResult);
    }
}
