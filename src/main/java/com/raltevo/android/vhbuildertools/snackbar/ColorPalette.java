/*
 * Holds eighteen Compose colors as static longs, each created once at class load by passing a
 * literal to ColorKt.Color and keeping the packed result. ThemedContent reads color01 from here.
 */
package com.raltevo.android.vhbuildertools.snackbar;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    /**
     * The literals exceed the int range, so they are written as longs; Color(Long) reads only the
     * low 32 bits, as alpha, red, green and blue bytes from high to low.
     */
    public static final long color01 = ColorKt.Color(4280624421L);
    public static final long color02 = ColorKt.Color(4294967295L);
    public static final long color03 = ColorKt.Color(4294506744L);
    public static final long color04 = ColorKt.Color(4293125606L);
    public static final long color05 = ColorKt.Color(4288191907L);
    public static final long color06 = ColorKt.Color(4282337618L);
    public static final long color07 = ColorKt.Color(4281612864L);
    public static final long color08 = ColorKt.Color(4280321590L);
    public static final long color09 = ColorKt.Color(4278216396L);
    public static final long color10 = ColorKt.Color(4292083712L);
    public static final long color11 = ColorKt.Color(4293378048L);
    public static final long color12 = ColorKt.Color(4294655314L);
    public static final long color13 = ColorKt.Color(4292401368L);
    public static final long color14 = ColorKt.Color(4294572537L);
    public static final long color15 = ColorKt.Color(4294901502L);
    public static final long color16 = ColorKt.Color(4294960613L);
    public static final long color17 = ColorKt.Color(4292789171L);
    public static final long color18 = ColorKt.Color(4291939011L);
}
