package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for one footer star of the all-reviews screen (item_star_rating_filter): the
 * tappable container and the view whose background marks the rating as selected.
 */
public final class ItemStarRatingFilterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View background;

    private ItemStarRatingFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull View background) {
        this.rootView = rootView;
        this.container = container;
        this.background = background;
    }

    @NonNull
    public static ItemStarRatingFilterBinding bind(@NonNull View view) {
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(view, id);
            if (background != null) {
                return new ItemStarRatingFilterBinding((FrameLayout) view, container, background);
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
