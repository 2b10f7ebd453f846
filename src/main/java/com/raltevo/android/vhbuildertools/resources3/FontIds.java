/*
 * Holds integer font ids; AppFonts passes the four galanogrotesque ones, each with a weight, to
 * Fonts.font when it builds its family.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class FontIds {
    public static int app_font = 2131296256;
    public static int app_font_medium = 2131296257;
    public static int galanogrotesque_bold = 2131296260;
    public static int galanogrotesque_medium = 2131296261;
    public static int galanogrotesque_regular = 2131296262;
    public static int galanogrotesque_semibold = 2131296263;

    private FontIds() {
    }
}
