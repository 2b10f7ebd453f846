/*
 * Inflates the bag-checkout returns message row, which must contain an icon, a subtext and a
 * title, and keeps the root together with the two text views. A missing child ends in a
 * NullPointerException naming the first id that was not found.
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

public final class ReturnMessageBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView returnsSubtext;
    public final AppCompatTextView returnsTitle;
    public final ConstraintLayout rootView;

    /**
     * The icon is checked in inflate but not stored, so code outside this class cannot reach it
     * through the binding.
     */
    private ReturnMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgv_returns_icon, @NonNull AppCompatTextView tv_returns_subtext, @NonNull AppCompatTextView tv_returns_title) {
        this.rootView = rootView;
        returnsSubtext = tv_returns_subtext;
        returnsTitle = tv_returns_title;
    }

    /**
     * Inflates against parent without attaching to it; the lookups run in the order icon, subtext,
     * title.
     */
    public static ReturnMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.item_bag_checkout_return_message, parent, false);
        // id tracks the lookup under way, so if only the title is missing, the message names
        // tv_returns_title.
        int id = ResourceIds.imgv_returns_icon;
        AppCompatImageView imgv_returns_icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (imgv_returns_icon != null) {
            id = ResourceIds.tv_returns_subtext;
            AppCompatTextView tv_returns_subtext = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tv_returns_subtext != null) {
                id = ResourceIds.tv_returns_title;
                AppCompatTextView tv_returns_title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (tv_returns_title != null) {
                    // The root cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    return new ReturnMessageBinding((ConstraintLayout) root, imgv_returns_icon, tv_returns_subtext, tv_returns_title);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
