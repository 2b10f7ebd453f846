package com.raltevo.android.vhbuildertools.time;

import com.raltevo.android.vhbuildertools.inject.Factory;

/**
 * Factory that creates a new {@link WallClock} on each call.
 */
public final class WallClockProvider implements Factory {

    /**
     * Each call returns a fresh clock; callers must not expect the same instance twice.
     */
    @Override
    public final Object get() {
        return new WallClock();
    }

    public static final class InstanceHolder {
        /**
         * Shared factory instance, created when the holder class is first used.
         */
        public static final WallClockProvider INSTANCE = new WallClockProvider();

        private InstanceHolder() {
        }
    }
}
