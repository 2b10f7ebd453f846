/*
 * Inflates a layout whose root is itself the header image, and exposes that single view as both
 * rootView and image.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public final class FreeFormatHeaderImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatImageView rootView;

    private FreeFormatHeaderImageBinding(@NonNull AppCompatImageView rootView2, @NonNull AppCompatImageView image2) {
        this.rootView = rootView2;
        this.image = image2;
    }

    @NonNull
    public static FreeFormatHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The view is inflated unattached, so parent only supplies layout params.
        View rootView2 = inflater.inflate(LayoutIds.item_free_format_header_image, parent, false);
        if (rootView2 != null) {
            // The layout root must be an AppCompatImageView, or this cast throws
            // ClassCastException; no child lookup is needed because the root is the image.
            AppCompatImageView imageView = (AppCompatImageView) rootView2;
            return new FreeFormatHeaderImageBinding(imageView, imageView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
