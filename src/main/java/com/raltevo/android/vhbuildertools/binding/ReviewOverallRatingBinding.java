/*
 * Binds an already inflated overall-rating block, finding its star-rating view and overall-rating
 * text under the given root and keeping them as typed fields. bind checks each lookup and throws
 * NullPointerException with the missing resource's name, so a returned binding never holds a null
 * view.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentageBlackStarRatingWithSpacingView;

public final class ReviewOverallRatingBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PercentageBlackStarRatingWithSpacingView starRating;

    @NonNull
    public final AppCompatTextView overallText;

    private ReviewOverallRatingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout _overallRating,
            @NonNull PercentageBlackStarRatingWithSpacingView starRating,
            @NonNull AppCompatTextView overallText) {
        this.rootView = rootView;
        this.starRating = starRating;
        this.overallText = overallText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewOverallRatingBinding bind(@NonNull View rootView) {

        // Casting the root first makes a root that is not a ConstraintLayout fail with
        // ClassCastException before any lookup.
        ConstraintLayout _overallRating = (ConstraintLayout) rootView;

        int starRatingId = ResourceIds.overall_black_star_rating;
        // The star view is cast to its custom class, so a view of another type with this id throws
        // ClassCastException.
        PercentageBlackStarRatingWithSpacingView starRating = (PercentageBlackStarRatingWithSpacingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, starRatingId);
        if (starRating == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(starRatingId)));

        int overallTextId = ResourceIds.tv_review_overall;
        AppCompatTextView overallText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, overallTextId);
        if (overallText == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(overallTextId)));

        // rootView and the _overallRating argument are the same object.
        return new ReviewOverallRatingBinding((ConstraintLayout) rootView, _overallRating, starRating,
                overallText);
    }

    /** The average rating's text and stars, under the product page's names. */
    public AppCompatTextView getRatingValue() { return overallText; }
    /**
     * getStars and getRatingValue return the bound views themselves under the product page's
     * names.
     */
    public PercentageBlackStarRatingWithSpacingView getStars() { return starRating; }
}
