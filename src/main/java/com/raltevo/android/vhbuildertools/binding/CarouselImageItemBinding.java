/*
 * Inflates the carousel image item layout without attaching it and wraps the constraint-layout
 * root plus one image view and three text views in a view-binding holder. inflate looks up each
 * child by resource ID in a fixed order. It returns a binding only when all four are found and
 * otherwise throws, naming the first missing ID.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CarouselImageItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView titleBeneathImageView;

    /**
     * Parameters are stored by position, not by name: resId becomes imageView,
     * titleBeneathImageView becomes subtitleView, and decodeImage becomes titleBeneathImageView.
     */
    private CarouselImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView resId, @NonNull AppCompatTextView titleBeneathImageView, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView decodeImage) {
        this.rootView = rootView;
        this.imageView = resId;
        this.subtitleView = titleBeneathImageView;
        this.titleView = titleView;
        this.titleBeneathImageView = decodeImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters and the caller must add
     * the returned root itself.
     */
    public static CarouselImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_carousel_image, parent, false);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException
        // before any child is looked up.
        ConstraintLayout container = (ConstraintLayout) root;
        // resId is reassigned before each lookup, so at the throw it holds the ID that came back
        // null.
        int resId = com.raltevo.android.vhbuildertools.resources3.ResourceIds.imgv_image;
        AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (imageView != null) {
            resId = com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_subtitle;
            AppCompatTextView titleBeneathImageView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
            if (titleBeneathImageView != null) {
                resId = com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_title;
                AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                if (titleView != null) {
                    resId = com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_title_beneath_image;
                    AppCompatTextView decodeImage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                    if (decodeImage != null) {
                        // The root is passed twice, once as rootView and once as container.
                        return new CarouselImageItemBinding(container, container, imageView, titleBeneathImageView, titleView, decodeImage);
                    }
                }
            }
        }
        // Example: if imgv_image and tv_subtitle are found but tv_title is not, the nested checks
        // stop there and the message names tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(resId)));
    }

}
