/*
 * Inflates the order details row layout and resolves its subtitle and title text views into a
 * binding rooted at a ConstraintLayout. The lookups run in a fixed order. The first missing child
 * ends the attempt with a NullPointerException naming that child's resource.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckoutOrderDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subtextView;

    @NonNull
    public final AppCompatTextView titleView;

    private ItemCheckoutOrderDetailsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView subtextView,
            @NonNull AppCompatTextView titleView
    ) {
        this.rootLayout = rootLayout;
        this.subtextView = subtextView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemCheckoutOrderDetailsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent
    ) {
        // attachToRoot is false, so the row is not added to parent; parent only supplies layout
        // parameters, and the caller must add getRoot() itself.
        View view = inflater.inflate(LayoutIds.item_checkout_order_details, parent, false);
        // id always holds the view currently being looked up, so the error below reports exactly
        // the one that was missing.
        int id = ResourceIds.tv_order_details_subtext;

        AppCompatTextView subtextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (subtextView != null) {
            id = ResourceIds.tv_order_details_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                // The cast assumes the inflated root is a ConstraintLayout; any other root type
                // fails here with ClassCastException.
                return new ItemCheckoutOrderDetailsBinding((ConstraintLayout) view, subtextView, titleView);
            }
        }
        // Example: if the subtitle is found but the title is not, id was reassigned to
        // tv_order_details_title, so that resource name appears in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
