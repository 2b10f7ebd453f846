/*
 * Inflates the end-of-list row, which has no child views to bind, and wraps its ConstraintLayout
 * root.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;

public final class ItemProductlistEndBinding implements RootViewProvider {
    public final ConstraintLayout rootView;

    private ItemProductlistEndBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemProductlistEndBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        View rootView = inflater.inflate(
                LayoutIds.item_productlist_end,
                parent,
                false
        );
        // Explicit null check on the inflated view, reporting "rootView" before the cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than ConstraintLayout fails here with ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new ItemProductlistEndBinding(root);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
