/*
 * Base class for event listeners with no-op defaults: onEvent does nothing, and shouldConsume
 * returns false for every event until overridden.
 */
package com.raltevo.android.vhbuildertools.events;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.beacon.Beacon;

public abstract class EventListener {
    public void onEvent(Beacon beacon) {
    }

    public boolean shouldConsume(AnalyticsEvent analyticsEvent) {
        return false;
    }
}
