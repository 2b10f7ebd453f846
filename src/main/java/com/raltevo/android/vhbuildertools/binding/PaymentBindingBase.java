/*
 * Holds five StarRatingFilterBinding sub-bindings of a data-bound layout and exposes them through
 * star-count getters. A concrete subclass supplies the bindings through the constructor.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentBindingBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final StarRatingFilterBinding leftButton;
    public final StarRatingFilterBinding rightButton;
    public final StarRatingFilterBinding titleView;
    public final StarRatingFilterBinding subtitleView;
    public final StarRatingFilterBinding footerView;

    /**
     * Sub-bindings are stored in argument order, first to leftButton through fifth to footerView.
     * The getters read them in that same order, so the first argument is what getFiveStarRow
     * returns.
     */
    public PaymentBindingBase(Object obj, View view, int i, StarRatingFilterBinding binding, StarRatingFilterBinding binding2, StarRatingFilterBinding binding3, StarRatingFilterBinding binding4, StarRatingFilterBinding binding5) {
        super(obj, view, i);
        this.leftButton = binding;
        this.rightButton = binding2;
        this.titleView = binding3;
        this.subtitleView = binding4;
        this.footerView = binding5;
    }

    // The star-count rows of the reviews sheet, five stars first.
    public StarRatingFilterBinding getFiveStarRow() { return leftButton; }
    /**
     * Each getter returns the field filled by the matching constructor position: the second
     * argument here, the third for three stars, the fourth for two, and the fifth for one.
     */
    public StarRatingFilterBinding getFourStarRow() { return rightButton; }
    public StarRatingFilterBinding getThreeStarRow() { return titleView; }
    public StarRatingFilterBinding getTwoStarRow() { return subtitleView; }
    public StarRatingFilterBinding getOneStarRow() { return footerView; }
}
