package com.raltevo.android.vhbuildertools.interceptor2;

/**
 * Exception used as a shared singleton signal.
 */
public final class OfflineException extends Exception {
    /**
     * A single shared instance, so callers can compare by identity; its stack trace is the one
     * captured when the class is loaded.
     */
    public static final OfflineException INSTANCE = new OfflineException();

    private OfflineException() {
    }
}
