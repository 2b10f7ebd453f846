package com.raltevo.android.vhbuildertools.common2;

/**
 * Class that holds constant values shared across the library.
 */
public final class Constants {
    /**
     * Zero, int.
     */
    public static final int ZERO;

    static {
        // Assigned in the static block, so ZERO is not a compile-time constant.
        ZERO = 0;
        // This instance is created and discarded; nothing keeps it.
        new Constants();
    }

    private Constants() {
    }
}
