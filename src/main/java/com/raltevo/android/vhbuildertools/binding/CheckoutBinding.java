/*
 * Abstract data-binding base for a layout that combines an action button, three nested review
 * bindings, a list binding, two linear layouts and two text views. Subclasses implement the
 * setters for the three layout variables expanded, quantity and visible. The getters below only
 * return the existing view fields under other names, so each getter and its field refer to the
 * same object.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class CheckoutBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ReviewOverallRatingBinding headerBinding;
    public final ReviewRatingsBinding itemBinding;
    public final ReviewFitSliderBinding summaryBinding;
    public final ListBindingBase infoBinding;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    /**
     * Boxed, so it can hold null, which is its value until something assigns it; the same holds
     * for quantity and visible.
     */
    public Boolean expanded;
    public Integer quantity;
    public final TextView titleText;
    public Boolean visible;
    public final TextView subtitleText;

    /**
     * The first three arguments go to ViewDataBinding. The rest are stored as given, with no null
     * checks, so a caller must pass views already looked up from the root.
     */
    public CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, ReviewOverallRatingBinding headerBinding, ReviewRatingsBinding itemBinding, ReviewFitSliderBinding summaryBinding, ListBindingBase infoBinding, LinearLayout contentLayout, LinearLayout footerLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        this.itemBinding = itemBinding;
        this.summaryBinding = summaryBinding;
        this.infoBinding = infoBinding;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implemented by the concrete binding; this base declares the setters but stores nothing
     * through them.
     */
    public abstract void setExpanded(Boolean expanded);

    public abstract void setQuantity(Integer quantity);

    public abstract void setVisible(Boolean visible);

    // The product page's read-reviews section reads these parts under its own names.
    public AppCompatButton getSeeAllReviewsButton() { return actionButton; }
    public ListBindingBase getLayoutReviewImageRecycler() { return infoBinding; }
    public ReviewOverallRatingBinding getOverallRating() { return headerBinding; }
    public ReviewRatingsBinding getRatingBreakdown() { return itemBinding; }
    public ReviewFitSliderBinding getSizeRatingSection() { return summaryBinding; }
    public TextView getRecommendedText() { return titleText; }
    public TextView getSizeRatingLabel() { return subtitleText; }
}
