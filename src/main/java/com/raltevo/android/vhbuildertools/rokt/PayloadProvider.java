/*
 * A factory that returns a new Payload on every get; Holder keeps one shared instance, built when
 * Holder is first used.
 */
package com.raltevo.android.vhbuildertools.rokt;

import dagger.internal.Factory;

public final class PayloadProvider implements Factory {
    @Override
    public final Object get() {
        return new Payload();
    }

    public static final class Holder {
        public static final PayloadProvider INSTANCE = new PayloadProvider();

        private Holder() {
        }
    }
}
