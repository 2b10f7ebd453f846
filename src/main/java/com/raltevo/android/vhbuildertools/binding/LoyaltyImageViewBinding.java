/*
 * Inflates a layout whose root is itself the image view, so rootView and imageView refer to the
 * same AppCompatImageView.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public final class LoyaltyImageViewBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView imageView;
    public final AppCompatImageView rootView;

    private LoyaltyImageViewBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    /**
     * The root is cast to AppCompatImageView for both arguments, so a root of another type throws
     * ClassCastException. A null root ends in a NullPointerException with the message "rootView".
     */
    public static LoyaltyImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.loyalty_image_view, parent, false);
        if (root != null) {
            return new LoyaltyImageViewBinding((AppCompatImageView) root, (AppCompatImageView) root);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
