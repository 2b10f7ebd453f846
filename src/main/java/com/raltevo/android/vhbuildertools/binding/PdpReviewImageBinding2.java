/*
 * Inflates a review-image list item without attaching it and returns a holder for its root and its
 * one ImageView, throwing if the image is missing.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdpReviewImageBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView reviewImage;

    private PdpReviewImageBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView reviewImage) {
        this.rootLayout = rootView;
        this.reviewImage = reviewImage;
    }

    public static PdpReviewImageBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params here; the caller must add the returned root to a
        // parent itself.
        View view = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_pdp_review_image, parent, false);

        int id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.iv_review_image;
        ImageView reviewImage = (ImageView) ViewBindings.findChildViewById(view, id);

        if (reviewImage != null) {
            // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
            return new PdpReviewImageBinding2((ConstraintLayout) view, reviewImage);
        }

        // iv_review_image is the only id that can be reported here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
