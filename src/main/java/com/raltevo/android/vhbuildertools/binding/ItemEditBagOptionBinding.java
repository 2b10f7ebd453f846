/*
 * Inflates one edit-bag option row against an optional parent, then requires its image and title
 * views in that order and wraps them with the root. If either is missing, the id left in the
 * shared variable names it in the thrown exception.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class ItemEditBagOptionBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView optionImage;
    public final AppCompatTextView optionTitle;

    private ItemEditBagOptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView optionImage,
            @NonNull AppCompatTextView optionTitle
    ) {
        this.rootView = rootView;
        this.optionImage = optionImage;
        this.optionTitle = optionTitle;
    }

    @NonNull
    public static ItemEditBagOptionBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // parent only supplies layout params; with false the row is not attached, so the caller
        // adds it. parent may be null, and then no params are generated.
        View rootView = inflater.inflate(
                LayoutIds.item_edit_bag_option,
                parent,
                false
        );

        // id is reassigned before each lookup, so the exception below reports the first view that
        // returned null.
        int id = ResourceIds.imgv_edit_bag_option_image;
        AppCompatImageView optionImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (optionImage != null) {
            id = ResourceIds.tv_edit_bag_option_title;
            AppCompatTextView optionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionTitle != null) {
                // Assumes the row's root is a ConstraintLayout; any other root fails with
                // ClassCastException.
                return new ItemEditBagOptionBinding(
                        (ConstraintLayout) rootView,
                        optionImage,
                        optionTitle
                );
            }
        }

        // For example, an image found but no title leaves id as tv_edit_bag_option_title, which
        // becomes the resource name in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: " + resourceName
        );
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
