package com.raltevo.android.vhbuildertools.errors;

/**
 * Told about an error by its message (the push set-up reports through PushErrorReporter).
 */
public interface ErrorListener {
    void reportError(String message);
}
