/*
 * Inflates the show-more list item without attaching it and returns a holder for its root and its
 * single button, throwing if the button is not found.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCcShowMoreBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppCompatButton showMoreButton;

    private ItemCcShowMoreBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton showMoreButton) {
        this.rootLayout = rootView;
        this.showMoreButton = showMoreButton;
    }

    public static ItemCcShowMoreBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params; adding the view is left
        // to the caller.
        View view = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_cc_show_more, parent, false);

        int id = com.raltevo.android.vhbuildertools.resources3.ResourceIds.btn_show_more;
        AppCompatButton showMoreButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);

        if (showMoreButton != null) {
            // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
            return new ItemCcShowMoreBinding((LinearLayoutCompat) view, showMoreButton);
        }

        // The message can only name btn_show_more, the one view this binding needs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
