/*
 * Reports the milliseconds elapsed since startTime as a collected value. startTime is set at
 * construction and can be shifted by adjustStartTime. getElapsedTime computes the value on demand,
 * and both collectValue and report use it, with report passing it to publishValue. onStart and
 * onStop add and remove this object with the ForegroundTracker singleton, both in its listeners
 * list and through addListener and removeListener.
 */
package com.raltevo.android.vhbuildertools.feedback;

import java.util.ArrayList;
import java.util.Locale;

public class ForegroundTimeCollector extends DynamicCollector implements AppStateListener, TimeOffsetListener {
    public Long startTime;

    public ForegroundTimeCollector(CollectorConfig collectorConfig) {
        super(collectorConfig);
        this.startTime = Long.valueOf(System.currentTimeMillis());
    }

    @Override
    public final Long getElapsedTime() {
        // For example, a startTime of 1000 and a current time of 4500 give 3500 ms. When running
        // is false or startTime is null, the result is null rather than 0.
        Long elapsed = this.startTime != null && running ? Long.valueOf(System.currentTimeMillis() - this.startTime.longValue()) : null;
        Locale locale = Locale.US;
        Logger2.d("Collectors > Time in foreground: " + elapsed);
        return elapsed;
    }

    @Override
    public final Category getType() {
        return Categories.TIME_IN_FOREGROUND;
    }

    @Override
    public final Object collectValue() {
        return getElapsedTime();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration errors are only logged, so a tracker failure does not stop the collector
        // from starting.
        try {
            ArrayList arrayList = ForegroundTracker.getInstance().listeners;
            if (arrayList != null) {
                arrayList.add(this);
            }
            ForegroundTracker.getInstance().addListener(this);
        } catch (Exception e) {
            Logger2.e(e.getMessage());
        }
    }

    @Override
    public final void onStop() {
        try {
            ArrayList arrayList = ForegroundTracker.getInstance().listeners;
            if (arrayList != null) {
                arrayList.remove(this);
            }
            ForegroundTracker.getInstance().removeListener(this);
        } catch (Exception e) {
            Logger2.e(e.getMessage());
        }
    }

    @Override
    public final void report() {
        publishValue(getElapsedTime());
    }

    @Override
    public final void adjustStartTime(long offset) {
        // A positive offset moves the start later and shortens the reported time; an offset of 200
        // turns 3500 ms into 3300 ms.
        this.startTime = Long.valueOf(this.startTime.longValue() + offset);
    }

    @Override
    public final void onTick() {
    }
}
