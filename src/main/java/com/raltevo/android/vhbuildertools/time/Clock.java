package com.raltevo.android.vhbuildertools.time;

/**
 * Interface for a time provider.
 */
public interface Clock {
    /**
     * Returns the current time in milliseconds.
     *
     * @return current time in milliseconds
     */
    long now();
}
