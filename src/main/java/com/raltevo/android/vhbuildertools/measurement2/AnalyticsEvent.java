/*
 * Callable that, on each call, wraps its EventSource's data field, read at call time, in a new
 * EventResult.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.concurrent.Callable;

public final class AnalyticsEvent implements Callable {
    public final EventSource source;

    public AnalyticsEvent(EventSource source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        return new EventResult(source.data);
    }
}
