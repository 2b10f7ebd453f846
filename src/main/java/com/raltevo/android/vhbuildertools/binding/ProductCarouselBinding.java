/*
 * Wraps an inflated carousel row. inflate builds the layout, finds the required carousel view and
 * returns a binding holding both, and getRoot exposes the ConstraintLayout root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredProductCarouselView;

public final class ProductCarouselBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public final BeInspiredProductCarouselView carouselView;

    private ProductCarouselBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BeInspiredProductCarouselView carouselView)
    {
        this.rootView = rootView;
        this.carouselView = carouselView;
    }

    /**
     * @return the root view of this binding
     */
    @NonNull
    @Override
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ProductCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
    {
        // Inflating with attachToRoot false takes layout parameters from the parent, if one is
        // given, without adding the row to it.
        View rootView =  inflater.inflate(LayoutIds.item_be_inspired_look_carousel, parent, false);
        int id = ResourceIds.be_inspired_carousel;
        BeInspiredProductCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
        // A missing carousel view throws with the id's resource name instead of returning a
        // binding with a null field. The cast on return requires the layout root to be a
        // ConstraintLayout.
        if (carouselView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ProductCarouselBinding((ConstraintLayout) rootView, carouselView);
    }
}
