package com.raltevo.android.vhbuildertools.resources3;

import uk.co.ralvavio.nbrownapp.R;

/**
 * The declare-styleable arrays and indexes the custom views read (res/values/attrs.xml), taken
 * from the generated R so they always match the attribute ids of this build.
 */
public final class StyleableIds {
    public static final int[] Carousel = R.styleable.Carousel;
    public static final int Carousel_carouselSubtitle = R.styleable.Carousel_carouselSubtitle;
    public static final int Carousel_carouselTitle = R.styleable.Carousel_carouselTitle;
    public static final int Carousel_isBeInspiredPageVariant = R.styleable.Carousel_isBeInspiredPageVariant;
    public static final int Carousel_tabText = R.styleable.Carousel_tabText;

    public static final int[] ImageGalleryView = R.styleable.ImageGalleryView;
    public static final int ImageGalleryView_zoomEnabled = R.styleable.ImageGalleryView_zoomEnabled;

    private StyleableIds() {
    }
}
