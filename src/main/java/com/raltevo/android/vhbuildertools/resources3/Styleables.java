package com.raltevo.android.vhbuildertools.resources3;

/**
 * Attribute index tables: each Name_attr field is the position of that attribute in the Name
 * array, used when reading values from a TypedArray.
 */
public final class Styleables {
    /**
     * A field without an initializer defaults to 0, the first position, so
     * Carousel_carouselSubtitle reads index 0.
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
     * Order matters: moving an id in an array without updating its index fields makes every later
     * read return another attribute. Carousel holds 15 ids, so its indices run from 0 to 14.
     */
    public static int[] Carousel = {2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
            2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130969191, 2130969662, 2130969785};
    public static int[] CloseableInfoBoxView = {2130968961, 2130969139, 2130969196, 2130969314, 2130969427};
    public static int[] HomeDrawerOptionView = {2130968989, 2130969794, 2130969884, 2130969885};
    public static int[] ImageGalleryView = {2130969993};
    public static int[] PDPSelectorButton = {2130969154, 2130969179, 2130969621, 2130969622, 2130969667, 2130969897};

    private Styleables() {
    }
}
