/*
 * View binding for the product review header item. inflate finds the filter view, the horizontal
 * scroller and the included ratings summary, in that order. It binds the summary with
 * ProductReviewSummaryBinding.bind and builds the binding around the root LinearLayoutCompat. Any
 * missing view ends in a NullPointerException naming its ID, and only the root and the filter view
 * are exposed as fields.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.screens.productReviews.filter.ReviewFilterView;

public final class ReviewFilterHeaderBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ReviewFilterView filterHeaderView;

    private ReviewFilterHeaderBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final ReviewFilterView filterHeaderView, @NonNull final HorizontalScrollView headerScroller, @NonNull final ProductReviewSummaryBinding layoutReviewRatingsWithBars, @NonNull final LinearLayoutCompat root) {
        this.rootView = rootView;
        this.filterHeaderView = filterHeaderView;
    }

    @NonNull
    public static ReviewFilterHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(LayoutIds.item_product_review_header, viewGroup, false);
        // n takes each ID just before its lookup, so after a failure it names the view that was
        // missing. For example, it holds header_scroller if the filter view was found but the
        // scroller was not.
        int n;
        final ReviewFilterView reviewFilterView = (ReviewFilterView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, (n = ResourceIds.filter_header_view));
        if (reviewFilterView != null) {
            final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, (n = ResourceIds.header_scroller));
            if (horizontalScrollView != null) {
                final View viewById = androidx.viewbinding.ViewBindings.findChildViewById(inflate, (n = ResourceIds.layout_review_ratings_with_bars));
                if (viewById != null) {
                    // The included layout's root view is handed to its own binding, which resolves
                    // that layout's children.
                    final ProductReviewSummaryBinding bind = ProductReviewSummaryBinding.bind(viewById);
                    // The root is cast once and passed for both the rootView and root parameters;
                    // a root of another type throws ClassCastException.
                    final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                    return new ReviewFilterHeaderBinding(linearLayoutCompat, reviewFilterView, horizontalScrollView, bind, linearLayoutCompat);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
