/*
 * Wraps a LinearLayout root in a binding that has no child views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    private LayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
        this.rootLayout = rootView;
    }

    /**
     * No child lookups are made, so the only failure is a ClassCastException when rootView is not
     * a LinearLayout.
     */
    public static LayoutBinding bind(View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        return new LayoutBinding(linearLayout, linearLayout);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
