/*
 * Holds 21 named int ids as public static fields of a class with a private constructor, so they
 * are read only statically, as AttrIds.text.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class AttrIds {
    /**
     * Names are in alphabetical order and the values rise with them, e.g. carouselSubtitle
     * 2130772145 and then carouselTitle 2130772146. The fields are not final, so callers read them
     * at run time rather than having javac inline them.
     */
    public static int carouselSubtitle = 2130772145;
    public static int carouselTitle = 2130772146;
    public static int defaultCloseEnabled = 2130772353;
    public static int drawable = 2130772381;
    public static int heading = 2130772531;
    public static int hintText = 2130772546;
    public static int imageUrl = 2130772571;
    public static int isBeInspiredPageVariant = 2130772583;
    public static int isMessageTextClickable = 2130772588;
    public static int leftBarColor = 2130772706;
    public static int message = 2130772819;
    public static int selectionText = 2130773013;
    public static int selectorButtonStyle = 2130773014;
    public static int showLoadingByDefault = 2130773054;
    public static int showZaldenexIcon = 2130773059;
    public static int tabText = 2130773177;
    public static int text = 2130773186;
    public static int tint_selected = 2130773276;
    public static int tint_unselected = 2130773277;
    public static int titleText = 2130773289;
    public static int zoomEnabled = 2130773385;

    private AttrIds() {
    }
}
