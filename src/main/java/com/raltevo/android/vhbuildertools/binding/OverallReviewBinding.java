/*
 * Wraps an already-inflated review header layout, finds its rating child, its star-percentage
 * child and its recommendation text by resource id, and exposes them as final fields. bind() does
 * the lookups in a fixed order and stops at the first one that returns null. A layout that lacks
 * any of the three children therefore fails with a NullPointerException naming that id. The root
 * view must be a LinearLayoutCompat, and getRoot() returns it unchanged.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class OverallReviewBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;


    @NonNull
    public final ReviewOverallRatingBinding starsPercentageBinding;

    @NonNull
    public final PaymentBindingBase starsPercentageParentBinding;

    @NonNull
    public final TextView recommendText;

    private OverallReviewBinding(@NonNull LinearLayoutCompat rootView,
                                 @NonNull ReviewOverallRatingBinding starsPercentageBinding,
                                 @NonNull PaymentBindingBase starsPercentageParentBinding,
                                 @NonNull LinearLayoutCompat linearLayout, @NonNull TextView recommendText) {
        this.rootView = rootView;

        this.starsPercentageBinding = starsPercentageBinding;
        this.starsPercentageParentBinding = starsPercentageParentBinding;

        this.recommendText = recommendText;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    public static OverallReviewBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup tried, because each later step overwrites it
        // only after the previous view was found; the fall-through at the end reports exactly the
        // view that was missing.
        int id = ResourceIds.layout_overall_review;

        View starsPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (starsPercentage != null) {
            ReviewOverallRatingBinding overallRatingBinding = ReviewOverallRatingBinding.bind(starsPercentage);

            id = ResourceIds.layout_reviews_stars_percentage;
            View parent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (parent != null) {

                PaymentBindingBase bindingBase = (PaymentBindingBase) androidx.databinding.DataBindingUtil.bind(parent);

                // The root is cast rather than searched for, so bind() must receive the
                // LinearLayoutCompat root; any other view type fails here with ClassCastException
                // instead of the missing-view exception.
                LinearLayoutCompat linearLayout = (LinearLayoutCompat) rootView;

                id = ResourceIds.tv_review_recommend;
                TextView recommendText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (recommendText != null) {

                    return new OverallReviewBinding(linearLayout, overallRatingBinding, bindingBase,
                            linearLayout, recommendText);
                }
            }

        }
        // This is reached only when one of the three lookups returned null; getResourceName()
        // turns the remembered id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The five star-count rows of the rating header. */
    public PaymentBindingBase getRatingBars() { return starsPercentageParentBinding; }
}
