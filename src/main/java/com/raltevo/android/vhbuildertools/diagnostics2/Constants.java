package com.raltevo.android.vhbuildertools.diagnostics2;

/**
 * Holds no state; instances exist only through the public int constructor.
 */
public final class Constants {

    // The int argument is ignored; it only gives outside callers access to the private constructor.
    public Constants(int marker) {
        this();
    }

    private Constants() {
    }
}
