/*
 * Inflates the review filter chip layout into a RatingFilterChip and exposes its percentage text,
 * star text and star image. The inflated root is added to the chip straight away. The three
 * children are then looked up in order, and the call throws with the first ID that is missing.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import uk.co.ralvavio.nbrownapp.screens.productReviews.filter.RatingFilterChip;

public final class RatingFilterChipBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatTextView percentageView;

    public final AppCompatTextView starTextView;

    public final AppCompatImageView starImageView;

    private RatingFilterChipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView percentage, @NonNull AppCompatTextView star, @NonNull AppCompatImageView starImage) {
        this.rootView = rootView;
        this.percentageView = percentage;
        this.starTextView = star;
        this.starImageView = starImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RatingFilterChipBinding inflate(LayoutInflater inflater, RatingFilterChip filterChip) {
        // Inflating with attachToRoot false and then calling addView makes inflate return the new
        // view rather than the chip, so the lookups below search inside that view.
        View root = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.view_review_filter_chip, filterChip, false);
        filterChip.addView(root);
        // resId is reassigned before each lookup so the final message names the view that was not
        // found.
        int resId = com.raltevo.android.vhbuildertools.resources3.ResourceIds.percentage;
        AppCompatTextView percentage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (percentage != null) {
            resId = com.raltevo.android.vhbuildertools.resources3.ResourceIds.star;
            AppCompatTextView star = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
            if (star != null) {
                resId = com.raltevo.android.vhbuildertools.resources3.ResourceIds.star_image;
                AppCompatImageView starImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                if (starImage != null) {
                    // The root must be a LinearLayout; this cast runs only after all three
                    // children are found.
                    return new RatingFilterChipBinding((LinearLayout) root, percentage, star, starImage);
                }
            }
        }
        // Example: if percentage and star are found but star_image is not, resId still holds
        // star_image and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(resId)));
    }

}
