package com.raltevo.android.vhbuildertools.time;

/**
 * Returns current wall-clock time in milliseconds.
 */
public class WallClock implements Clock {

    @Override
    public final long now() {
        // Can jump when the user or network changes the device time.
        return System.currentTimeMillis();
    }
}
