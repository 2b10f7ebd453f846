/*
 * Zero-argument callback that records an analytics event through the view model's analytics
 * service and then runs a follow-up action; kind selects the event type.
 */
package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenedTabTracker implements Function0 {
    public final int kind;
    public final Function0 onFinished;
    public final SearchViewModel viewModel;

    public OpenedTabTracker(SearchViewModel viewModel, Function0 onFinished, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke() {
        // Kind 0 tracks an OpenedTabEvent; any other kind tracks a ScreenOpenedEvent, and both
        // carry the name "Opened Tab".
        switch (this.kind) {
            case 0:
                SearchViewModel viewModel = this.viewModel;
                viewModel.getClass();
                AnalyticsEvent.OpenedTabEvent event = new AnalyticsEvent.OpenedTabEvent("Opened Tab");
                viewModel.analyticsService.track(event);
                // Tracking comes before onFinished, so the event has already been sent even if the
                // follow-up throws.
                this.onFinished.invoke();
                return Unit.INSTANCE;
            default:
                SearchViewModel viewModel1 = this.viewModel;
                viewModel1.getClass();
                AnalyticsEvent.ScreenOpenedEvent event2 = new AnalyticsEvent.ScreenOpenedEvent("Opened Tab", null, null, 6, null);
                viewModel1.analyticsService.track(event2);
                this.onFinished.invoke();
                return Unit.INSTANCE;
        }
    }
}
