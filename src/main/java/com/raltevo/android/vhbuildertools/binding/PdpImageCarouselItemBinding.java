/*
 * Inflates the product image carousel item without attaching it and wraps its constraint-layout
 * root and the one image view inside it. inflate throws, naming the resource, if the image view is
 * missing.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PdpImageCarouselItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    private PdpImageCarouselItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView resId) {
        this.rootView = rootView;
        this.imageView = resId;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PdpImageCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_pdp_image_carousel, parent, false);
        int resId = com.raltevo.android.vhbuildertools.resources3.ResourceIds.imgv_pdp_image;
        AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (imageView != null) {
            // The root is cast to ConstraintLayout only after the lookup succeeds, so a missing
            // image view is reported by ID before any cast can fail.
            return new PdpImageCarouselItemBinding((ConstraintLayout) root, imageView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(resId)));
    }

}
