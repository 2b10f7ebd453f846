/*
 * Inflates a product tile layout whose root is a ShimmerFrameLayout and exposes that root. It
 * holds no child views, and inflate is the only way to create one.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the item_dummy_product_tile_carousel layout.
 */
public final class ShimmerProductTileBinding implements ViewBinding {

    public final ShimmerFrameLayout root;

    private ShimmerProductTileBinding(@NonNull ShimmerFrameLayout view) {
        this.root = view;
    }

    public static ShimmerProductTileBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passes false for attaching, so the caller adds the root to viewGroup itself.
        View v = inflater.inflate(com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_dummy_product_tile_carousel, viewGroup, false);
        if (v == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root of any type other than ShimmerFrameLayout makes this cast throw
            // ClassCastException.
            return new ShimmerProductTileBinding((ShimmerFrameLayout) v);
        }
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
