package com.raltevo.android.vhbuildertools.plp;

/**
 * Generated drawable resource ids; not instantiable.
 */
public final class IconResIds {
    private IconResIds() {}

    // aapt resource value: 0x7f080179
    public static int ic_copy_code = 2131231097;

    // aapt resource value: 0x7f080195
    public static int ic_filter = 2131231125;

    // aapt resource value: 0x7f0801e6
    public static int ic_sort = 2131231206;
}
