package com.raltevo.android.vhbuildertools.r8;

/**
 * Holds a generated string resource id; not instantiable.
 */
public final class c {
    private c() {}

    // aapt resource value: 0x7f130073
    public static int androidx_startup = 2131951731;
}
