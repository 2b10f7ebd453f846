/*
 * Binds an existing review ratings view to its quality and value star ratings and their row
 * layouts. bind casts the root to ConstraintLayout first, then finds six children in order. It
 * builds the binding only when all six are present, and the first absent one is named in a
 * NullPointerException. Two getters expose the star views under other names.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentageBlackStarRatingWithSpacingView;

public final class ReviewRatingsBinding implements ViewBinding {
    public final PercentageBlackStarRatingWithSpacingView qualityRating;
    public final ConstraintLayout root;
    /**
     * qualityLayout and valueLayout come from ll_quality and ll_value respectively.
     */
    public final LinearLayout qualityLayout;
    public final LinearLayout valueLayout;
    public final PercentageBlackStarRatingWithSpacingView valueRating;

    /**
     * Private, so instances come only from bind after its null checks.
     */
    private ReviewRatingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clReviewRatings,
            @NonNull LinearLayout llQuality,
            @NonNull LinearLayout llValue,
            @NonNull PercentageBlackStarRatingWithSpacingView qualityBlackStarRating,
            @NonNull AppCompatTextView tvQuality,
            @NonNull AppCompatTextView tvValue,
            @NonNull PercentageBlackStarRatingWithSpacingView valueBlackStarRating
    ) {
        this.root = rootView;
        this.qualityLayout = llQuality;
        this.valueLayout = llValue;
        this.qualityRating = qualityBlackStarRating;
        this.valueRating = valueBlackStarRating;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Takes a view already inflated elsewhere; nothing is inflated or attached here.
     */
    public static ReviewRatingsBinding bind(
            View rootView
    ) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException instead of the missing-view error.
        ConstraintLayout clReviewRatings = (ConstraintLayout) rootView;
        // id is reassigned before each lookup and is left holding the failing id when the chain
        // stops.
        int id = ResourceIds.ll_quality;
        LinearLayout llQuality = (LinearLayout) ViewBindings.findChildViewById(
                rootView,
                id
        );
        if (llQuality != null) {
            id = ResourceIds.ll_value;
            LinearLayout llValue = (LinearLayout) ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (llValue != null) {
                id = ResourceIds.quality_black_star_rating;
                PercentageBlackStarRatingWithSpacingView qualityBlackStarRating = (PercentageBlackStarRatingWithSpacingView) ViewBindings.findChildViewById(
                        rootView,
                        id
                );
                if (qualityBlackStarRating != null) {
                    // tv_quality and tv_value are required: bind fails if either label is absent,
                    // even when both ratings were found.
                    id = ResourceIds.tv_quality;
                    AppCompatTextView tvQuality = (AppCompatTextView) ViewBindings.findChildViewById(
                            rootView,
                            id
                    );
                    if (tvQuality != null) {
                        id = ResourceIds.tv_value;
                        AppCompatTextView tvValue = (AppCompatTextView) ViewBindings.findChildViewById(
                                rootView,
                                id
                        );
                        if (tvValue != null) {
                            id = ResourceIds.value_black_star_rating;
                            PercentageBlackStarRatingWithSpacingView valueBlackStarRating = (PercentageBlackStarRatingWithSpacingView) ViewBindings.findChildViewById(
                                    rootView,
                                    id
                            );
                            if (valueBlackStarRating != null) {
                                // rootView is passed twice, as root and as clReviewRatings, so
                                // both refer to the same view.
                                return new ReviewRatingsBinding(
                                        (ConstraintLayout) rootView,
                                        clReviewRatings,
                                        llQuality,
                                        llValue,
                                        qualityBlackStarRating,
                                        tvQuality,
                                        tvValue,
                                        valueBlackStarRating
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: with ll_value absent, the chain stops after ll_quality, id holds
        // ResourceIds.ll_value, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The quality and value stars, under the product page's names. */
    public PercentageBlackStarRatingWithSpacingView getQualityStars() { return qualityRating; }
    /**
     * Returns the same object as valueRating, the view found under value_black_star_rating;
     * getQualityStars likewise returns qualityRating.
     */
    public PercentageBlackStarRatingWithSpacingView getValueStars() { return valueRating; }
}
