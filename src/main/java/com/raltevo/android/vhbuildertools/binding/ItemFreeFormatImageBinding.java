/*
 * Wraps an inflated layout whose root view is itself the image view, so rootView and image refer
 * to the same AppCompatImageView.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public final class ItemFreeFormatImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView image;

    private ItemFreeFormatImageBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static ItemFreeFormatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // view itself. The cast below throws ClassCastException if the layout root is not an
        // AppCompatImageView.
        View root = inflater.inflate(LayoutIds.item_free_format_image, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        } else {
            AppCompatImageView image = (AppCompatImageView) root;
            return new ItemFreeFormatImageBinding((AppCompatImageView) root, image);
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
