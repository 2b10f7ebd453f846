/*
 * View binding for a product details header whose inflated root is a single text view, exposed
 * both as root and as textView.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public final class ProductDetailsHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView root;
    public final AppCompatTextView textView;
    private ProductDetailsHeaderBinding(@NonNull final AppCompatTextView rootView, @NonNull final AppCompatTextView title) {
        this.root = rootView;
        this.textView = title;
    }
    // The inflated root is itself the header text view.
    public static ProductDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(LayoutIds.item_product_details_header, parent, false);
        // Guards against a null root with an exception naming rootView, before the casts below
        // run.
        if (rootView != null) {
            return new ProductDetailsHeaderBinding((AppCompatTextView)rootView, (AppCompatTextView)rootView);
        }
        throw new NullPointerException("rootView");
    }
    @Override
    public final View getRoot() {
        // This is the same view as textView.
        return this.root;
    }

    /** The title text, under the name the details list uses. */
    public AppCompatTextView getText() { return textView; }
}
