package com.raltevo.android.vhbuildertools.time;

import com.raltevo.android.vhbuildertools.inject.Factory;

/**
 * Factory that creates a new {@link ElapsedRealtimeClock} on each call.
 */
public final class ElapsedClockProvider implements Factory {

    @Override
    public final Object get() {
        // Each call returns a new clock; the factory itself is shared through its holder.
        return new ElapsedRealtimeClock();
    }

    public static final class InstanceHolder {
        /**
         * Single shared factory instance, created lazily with the holder class.
         */
        public static final ElapsedClockProvider INSTANCE = new ElapsedClockProvider();

        private InstanceHolder() {
        }
    }
}
