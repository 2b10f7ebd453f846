package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for the row of five footer stars on the all-reviews screen; each star is an
 * included item_star_rating_filter.
 */
public final class FooterStarRatingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ItemStarRatingFilterBinding five;
    @NonNull
    public final ItemStarRatingFilterBinding four;
    @NonNull
    public final ItemStarRatingFilterBinding three;
    @NonNull
    public final ItemStarRatingFilterBinding two;
    @NonNull
    public final ItemStarRatingFilterBinding one;

    private FooterStarRatingsBinding(@NonNull LinearLayout rootView, @NonNull ItemStarRatingFilterBinding five,
            @NonNull ItemStarRatingFilterBinding four, @NonNull ItemStarRatingFilterBinding three,
            @NonNull ItemStarRatingFilterBinding two, @NonNull ItemStarRatingFilterBinding one) {
        this.rootView = rootView;
        this.five = five;
        this.four = four;
        this.three = three;
        this.two = two;
        this.one = one;
    }

    @NonNull
    public static FooterStarRatingsBinding bind(@NonNull View view) {
        // The stars are looked up from five down to one; id names the first one missing.
        int[] ids = {R.id.five, R.id.four, R.id.three, R.id.two, R.id.one};
        ItemStarRatingFilterBinding[] stars = new ItemStarRatingFilterBinding[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View star = ViewBindings.findChildViewById(view, ids[i]);
            if (star == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
            stars[i] = ItemStarRatingFilterBinding.bind(star);
        }
        return new FooterStarRatingsBinding((LinearLayout) view, stars[0], stars[1], stars[2], stars[3], stars[4]);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
