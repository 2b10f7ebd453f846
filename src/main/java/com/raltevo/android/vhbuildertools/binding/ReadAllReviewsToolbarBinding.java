package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for the all-reviews toolbar: the group shown while star ratings are selected, with
 * the single-rating label and the grid of rating chips.
 */
public final class ReadAllReviewsToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout selectedRatingGroup;
    @NonNull
    public final SingleRatingViewBinding singleRatingView;
    @NonNull
    public final RecyclerView starRatingList;

    private ReadAllReviewsToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectedRatingGroup,
            @NonNull SingleRatingViewBinding singleRatingView, @NonNull RecyclerView starRatingList) {
        this.rootView = rootView;
        this.selectedRatingGroup = selectedRatingGroup;
        this.singleRatingView = singleRatingView;
        this.starRatingList = starRatingList;
    }

    @NonNull
    public static ReadAllReviewsToolbarBinding bind(@NonNull View view) {
        int id = R.id.selected_rating_group;
        LinearLayout selectedRatingGroup = ViewBindings.findChildViewById(view, id);
        if (selectedRatingGroup != null) {
            id = R.id.single_rating_view;
            View singleRatingView = ViewBindings.findChildViewById(view, id);
            if (singleRatingView != null) {
                SingleRatingViewBinding singleRatingBinding = SingleRatingViewBinding.bind(singleRatingView);
                id = R.id.star_rating_list;
                RecyclerView starRatingList = ViewBindings.findChildViewById(view, id);
                if (starRatingList != null) {
                    return new ReadAllReviewsToolbarBinding((LinearLayout) view, selectedRatingGroup, singleRatingBinding, starRatingList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
