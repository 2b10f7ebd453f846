package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for the all-reviews footer, which holds the star rating filter row.
 */
public final class ReadAllReviewsFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FooterStarRatingsBinding starRatings;

    private ReadAllReviewsFooterBinding(@NonNull LinearLayout rootView, @NonNull FooterStarRatingsBinding starRatings) {
        this.rootView = rootView;
        this.starRatings = starRatings;
    }

    @NonNull
    public static ReadAllReviewsFooterBinding bind(@NonNull View view) {
        int id = R.id.star_ratings;
        View starRatings = ViewBindings.findChildViewById(view, id);
        if (starRatings != null) {
            return new ReadAllReviewsFooterBinding((LinearLayout) view, FooterStarRatingsBinding.bind(starRatings));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
