/*
 * Holds a map of rewinders and a shared default factory that wraps any data in a rewinder
 * returning that same object.
 */
package com.raltevo.android.vhbuildertools.fetcher;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class DataRewinderRegistry {
    public static final DefaultRewinderFactory DEFAULT_FACTORY = new DefaultRewinderFactory();
    public final HashMap rewinders = new HashMap();

    public static final class DirectRewinder implements DataRewinder {
        public final Object data;

        public DirectRewinder(@NonNull Object data) {
            this.data = data;
        }

        @Override
        public final void cleanup() {
        }

        /**
         * rewind returns the stored reference on every call and cleanup releases nothing, so the
         * data is never re-read or reset.
         */
        @Override
        public final Object rewind() {
            return this.data;
        }
    }

    public static class DefaultRewinderFactory implements DataRewinderFactory {
        @Override
        public final DataRewinder createRewinder(Object data) {
            return new DirectRewinder(data);
        }

        /**
         * This throws UnsupportedOperationException, so callers must not ask the default factory
         * for its class.
         */
        @Override
        public final Class getRewinderClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    }
}
