/*
 * Inflates a layout whose root is a ConstraintLayout and wraps that root as the binding's only
 * view; no child views are looked up.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class DummyHomePageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    private DummyHomePageItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    public static DummyHomePageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller adds
        // the view; a root that is not a ConstraintLayout fails the cast below with
        // ClassCastException.
        View rootView = inflater.inflate(LayoutIds.item_dummy_home_page, parent, false);
        if(rootView != null) {
            return new DummyHomePageItemBinding(((ConstraintLayout)rootView));
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
