package com.raltevo.android.vhbuildertools.navigation3;

// Consumes input but performs no work
public final class NoOpConsumer implements Consumer {
    /**
     * Discards every input, including null, so callers can pass it where a Consumer is required
     * but no action is wanted.
     */
    @Override
    public final void accept(Object input) {
    }
}
