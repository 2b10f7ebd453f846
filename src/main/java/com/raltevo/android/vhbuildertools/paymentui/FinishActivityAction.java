/*
 * Click action that records a ContinueShopping analytics event, then finishes the held Activity,
 * returning Unit as Function0 requires.
 */
package com.raltevo.android.vhbuildertools.paymentui;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;
import com.raltevo.android.vhbuildertools.creditapplication3.ContinueShopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final Activity activity;
    /**
     * Picks the switch branch in invoke, but both branches do the same work, so any value, such as
     * 0 or 7, gives the same result.
     */
    public final int id;
    public final AnalyticsService analyticsService;

    public FinishActivityAction(AnalyticsService analyticsService, Activity activity, int id) {
        this.id = id;
        this.analyticsService = analyticsService;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The event is tracked before the activity is asked to finish.
                this.analyticsService.track(ContinueShopping.INSTANCE);
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                this.analyticsService.track(ContinueShopping.INSTANCE);
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
