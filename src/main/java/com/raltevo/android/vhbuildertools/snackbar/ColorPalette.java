package com.raltevo.android.vhbuildertools.snackbar;

import com.raltevo.android.vhbuildertools.k2.g0;

/**
 * Literals are longs because they exceed Integer.MAX_VALUE. Each field is computed once, when the
 * class is initialized, and then never changes.
 */
public abstract class ColorPalette {
    public static final long color01 = g0.c(4280624421L);
    public static final long color02 = g0.c(4294967295L);
    public static final long color03 = g0.c(4294506744L);
    public static final long color04 = g0.c(4293125606L);
    public static final long color05 = g0.c(4288191907L);
    public static final long color06 = g0.c(4282337618L);
    public static final long color07 = g0.c(4281612864L);
    public static final long color08 = g0.c(4280321590L);
    public static final long color09 = g0.c(4278216396L);
    public static final long color10 = g0.c(4292083712L);
    public static final long color11 = g0.c(4293378048L);
    public static final long color12 = g0.c(4294655314L);
    public static final long color13 = g0.c(4292401368L);
    public static final long color14 = g0.c(4294572537L);
    public static final long color15 = g0.c(4294901502L);
    public static final long color16 = g0.c(4294960613L);
    public static final long color17 = g0.c(4292789171L);
    public static final long color18 = g0.c(4291939011L);
}
