/*
 * Ends one exposure of an ad unit on the tracker's worker thread. It lowers that unit's
 * open-exposure count in the tracker's shared count map, and when the count reaches zero it logs
 * the unit's exposure duration from its recorded start time. When the last open unit closes, it
 * also logs the overall ad exposure duration from the tracker's start field and then resets that
 * field to 0. A missing count or start time is logged as an error instead.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.collection.SimpleKeyValueMap;

public final class AdUnitExposureEndTask implements Runnable {
    public final String adUnitId;
    public final long exposureTime;
    public final AdExposureTracker tracker;

    public AdUnitExposureEndTask(AdExposureTracker tracker, String adUnitId, long exposureTime) {
        this.adUnitId = adUnitId;
        this.exposureTime = exposureTime;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        AdExposureTracker tracker = this.tracker;
        // The count and start-time maps below are shared tracker state, and this check ties all
        // access to them to the worker thread.
        tracker.checkOnWorkerThread();
        String adUnit = this.adUnitId;
        com.raltevo.android.vhbuildertools.hh.p.f(adUnit);
        SimpleKeyValueMap counts = tracker.adUnitCounts;
        Integer num = (Integer) counts.get(adUnit);
        if (num != null) {
            ScreenInfo screen = tracker.getScreenService().getCurrentScreen(false);
            // Example: a count of 2 becomes 1 and is stored back; a count of 1 becomes 0 and
            // closes the unit.
            int remaining = num.intValue() - 1;
            if (remaining == 0) {
                counts.remove(adUnit);
                SimpleKeyValueMap startTimes = tracker.adUnitStartTimes;
                Long l = (Long) startTimes.get(adUnit);
                long endTime = this.exposureTime;
                if (l == null) {
                    tracker.getLogger().error.log("First ad unit exposure time was never set");
                } else {
                    long startTime = l.longValue();
                    startTimes.remove(adUnit);
                    tracker.logAdUnitExposure(adUnit, endTime - startTime, screen);
                }
                if (counts.isEmpty()) {
                    long adStart = tracker.adExposureStart;
                    // A value of 0 means no overall start is pending, which is the state restored
                    // by the reset below.
                    if (adStart == 0) {
                        tracker.getLogger().error.log("First ad exposure time was never set");
                    } else {
                        tracker.logAdExposure(endTime - adStart, screen);
                        tracker.adExposureStart = 0;
                    }
                }
            } else {
                counts.put(adUnit, Integer.valueOf(remaining));
            }
        } else {
            tracker.getLogger().error.logValue(adUnit, "Call to endAdUnitExposure for unknown ad unit id");
        }
    }
}
