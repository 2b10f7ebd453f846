/*
 * Inflates a product review item detached from any parent and exposes its star rating view, review
 * text and date text. inflate checks four required children in order (rating, review, title, date)
 * and throws a NullPointerException naming the first one not found. The constructor is private, so
 * inflate is the only way to get an instance.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;

public final class ProductReviewItemBinding
implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PercentBlackStarRatingViewNoStarSpacing ratingView;
    @NonNull
    public final AppCompatTextView reviewText;
    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Arguments map by position: the second text view, which is the title found by inflate, is not
     * stored, and dateText takes the third. So rootView, ratingView, reviewText and dateText are
     * the only views exposed.
     */
    private ProductReviewItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull PercentBlackStarRatingViewNoStarSpacing percentBlackStarRatingViewNoStarSpacing, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.ratingView = percentBlackStarRatingViewNoStarSpacing;
        this.reviewText = appCompatTextView;
        this.dateText = appCompatTextView3;
    }

    @NonNull
    public static ProductReviewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        // false leaves attaching to the caller; a non-null parent still lets the root's layout
        // params be built from the XML.
        View root = layoutInflater.inflate(LayoutIds.item_product_review, parent, false);
        int id = ResourceIds.black_star_rating;
        PercentBlackStarRatingViewNoStarSpacing ratingView = (PercentBlackStarRatingViewNoStarSpacing) ViewBindings.findChildViewById(root, id);
        if (ratingView != null) {
            id = ResourceIds.review_review;
            AppCompatTextView reviewView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (reviewView != null) {
                id = ResourceIds.review_title;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                // The title must exist even though the binding drops it, so a layout without
                // review_title fails here.
                if (titleView != null) {
                    id = ResourceIds.tv_review_date;
                    AppCompatTextView dateView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (dateView != null) {
                        return new ProductReviewItemBinding((ConstraintLayout) root, ratingView, reviewView, titleView, dateView);
                    }
                }
            }
        }
        // Every failed check reaches this line, and id then names the missing view; for example,
        // tv_review_date when only the date is absent.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
