/*
 * Binds an inflated star-ratings layout in which a Flow helper, an included star rating wrapped by
 * StarRatingBinding.bind, a RecyclerView and a text view must all be present. bind checks them in
 * that order and throws a NullPointerException naming the first missing resource. Only the root,
 * the selected rating binding and the list are kept.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarRatingsSelectedBinding
implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final StarRatingBinding starRatingSelected;
    @NonNull
    public final RecyclerView starRatingsList;

    /**
     * Flow and the text view are discarded after the presence check. contentLayout receives the
     * same object as rootView because bind passes the root for both.
     */
    private StarRatingsSelectedBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull Flow flow, @NonNull StarRatingBinding starRatingBinding, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.starRatingSelected = starRatingBinding;
        this.starRatingsList = recyclerView;
    }

    @NonNull
    public static StarRatingsSelectedBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = ResourceIds.flow;
        Flow flow = (Flow) ViewBindings.findChildViewById(view, id);
        if (flow != null) {
            id = ResourceIds.include_star_rating_selected_rounded;
            View starRatingView = ViewBindings.findChildViewById(view, id);
            if (starRatingView != null) {
                // The inner binding is built before the remaining checks, so it is thrown away if
                // a later view is missing.
                StarRatingBinding starRatingBinding = StarRatingBinding.bind(starRatingView);
                id = ResourceIds.rv_star_ratings_selected;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = ResourceIds.tv_showing_reviews;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        return new StarRatingsSelectedBinding(constraintLayout, constraintLayout, flow, starRatingBinding, recyclerView, textView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
