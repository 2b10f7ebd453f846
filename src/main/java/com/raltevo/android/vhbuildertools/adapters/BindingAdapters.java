package com.raltevo.android.vhbuildertools.adapters;

import android.view.View;

/**
 * The app's static binding adapter that the data-binding classes call: a boolean shows a view or
 * takes it out of the layout.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
