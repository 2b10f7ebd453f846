package com.raltevo.android.vhbuildertools.navigation3;

/**
 * Callback taking one untyped value and returning nothing.
 */
public interface Consumer {
    /** Consume an input */
    void accept(Object input);
}
