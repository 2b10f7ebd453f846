/*
 * Pairs attribute arrays for custom views with int indexes into them. Each int[] lists the
 * attribute identifiers for one view, and each View_attr field gives that attribute's position in
 * its view's array. Fields without an initializer hold Java's default 0, so they index the first
 * element.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class Styleables {
    /**
     * No initializer, so it holds 0 and names the first entry of Carousel.
     */
    public static int Carousel_carouselSubtitle;
    public static int Carousel_carouselTitle = 1;
    public static int Carousel_carousel_backwardTransition = 2;
    public static int Carousel_carousel_emptyViewsBehavior = 3;
    public static int Carousel_carousel_firstView = 4;
    public static int Carousel_carousel_forwardTransition = 5;
    public static int Carousel_carousel_infinite = 6;
    public static int Carousel_carousel_nextState = 7;
    public static int Carousel_carousel_previousState = 8;
    public static int Carousel_carousel_touchUpMode = 9;
    public static int Carousel_carousel_touchUp_dampeningFactor = 10;
    public static int Carousel_carousel_touchUp_velocityThreshold = 11;
    public static int Carousel_isBeInspiredPageVariant = 12;
    public static int Carousel_showLoadingByDefault = 13;
    public static int Carousel_tabText = 14;
    public static int CloseableInfoBoxView_defaultCloseEnabled;
    public static int CloseableInfoBoxView_heading = 1;
    public static int CloseableInfoBoxView_isMessageTextClickable = 2;
    public static int CloseableInfoBoxView_leftBarColor = 3;
    public static int CloseableInfoBoxView_message = 4;
    public static int HomeDrawerOptionView_drawable;
    public static int HomeDrawerOptionView_text = 1;
    public static int HomeDrawerOptionView_tint_selected = 2;
    public static int HomeDrawerOptionView_tint_unselected = 3;
    public static int ImageGalleryView_zoomEnabled;
    public static int PDPSelectorButton_hintText;
    public static int PDPSelectorButton_imageUrl = 1;
    public static int PDPSelectorButton_selectionText = 2;
    public static int PDPSelectorButton_selectorButtonStyle = 3;
    public static int PDPSelectorButton_showZaldenexIcon = 4;
    public static int PDPSelectorButton_titleText = 5;
    /**
     * Has fifteen entries, matching indexes 0 through 14 of the Carousel_ fields above. Reordering
     * the array without renumbering those fields would read the wrong attribute.
     */
    public static int[] Carousel = {2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150, 2130772151,
            2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772583, 2130773054, 2130773177};
    /**
     * Has five entries, matching the CloseableInfoBoxView_ indexes 0 through 4.
     */
    public static int[] CloseableInfoBoxView = {2130772353, 2130772531, 2130772588, 2130772706, 2130772819};
    /**
     * Has four entries, matching the HomeDrawerOptionView_ indexes 0 through 3.
     */
    public static int[] HomeDrawerOptionView = {2130772381, 2130773186, 2130773276, 2130773277};
    /**
     * Has a single entry, read through ImageGalleryView_zoomEnabled, whose default value 0 indexes
     * it.
     */
    public static int[] ImageGalleryView = {2130773385};
    /**
     * Has six entries, matching the PDPSelectorButton_ indexes 0 through 5.
     */
    public static int[] PDPSelectorButton = {2130772546, 2130772571, 2130773013, 2130773014, 2130773059, 2130773289};

    private Styleables() {
    }
}
