package com.raltevo.android.vhbuildertools.time;

import android.os.SystemClock;

/**
 * Returns current time in milliseconds including system sleep time, see {@link SystemClock#elapsedRealtime()}.
 */
public class ElapsedRealtimeClock implements Clock {

    @Override
    public final long now() {
        // Not affected by wall-clock changes, so it suits measuring intervals but not timestamps.
        return SystemClock.elapsedRealtime();
    }
}
