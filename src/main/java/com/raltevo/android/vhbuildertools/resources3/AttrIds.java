package com.raltevo.android.vhbuildertools.resources3;

/**
 * Attribute resource ids used when reading styled attributes. The values must match the generated
 * resources of the build they ship with.
 */
public final class AttrIds {
    /**
     * The fields are static but not final, so any code in the process can reassign them. They are
     * not compile-time constants, so switch labels cannot use them.
     */
    public static int carouselSubtitle = 2130968753;
    public static int carouselTitle = 2130968754;
    public static int defaultCloseEnabled = 2130968961;
    public static int drawable = 2130968989;
    public static int heading = 2130969139;
    public static int hintText = 2130969154;
    public static int imageUrl = 2130969179;
    public static int isBeInspiredPageVariant = 2130969191;
    public static int isMessageTextClickable = 2130969196;
    public static int leftBarColor = 2130969314;
    public static int message = 2130969427;
    public static int selectionText = 2130969621;
    public static int selectorButtonStyle = 2130969622;
    public static int showLoadingByDefault = 2130969662;
    public static int showZaldenexIcon = 2130969667;
    public static int tabText = 2130969785;
    public static int text = 2130969794;
    public static int tint_selected = 2130969884;
    public static int tint_unselected = 2130969885;
    public static int titleText = 2130969897;
    public static int zoomEnabled = 2130969993;

    private AttrIds() {
    }
}
