package com.raltevo.android.vhbuildertools.eh;

/**
 * Receives a boolean value.
 */
public interface BooleanCallback {
    /**
     * Called with a new boolean value.
     */

    void onChanged(boolean newState);
}
