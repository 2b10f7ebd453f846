package com.raltevo.android.tools.compose;

import android.view.View;

import androidx.compose.ui.node.Owner;

import java.lang.ref.WeakReference;

public class ViewWrapper {

    /**
     * Weak references let the views be collected; getters return null once that happens.
     */
    public WeakReference<Owner> pluginRef;

    public WeakReference<View> viewRef;

    /**
     * A non-Owner view is dropped, so both references are either set together or both empty.
     */
    public ViewWrapper(View view) {
        Owner candidate = null;
        if (view instanceof Owner) {
            candidate = (Owner) view;
        } else {
            view = null;
        }
        this.pluginRef = new WeakReference<>(candidate);
        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public Owner getPlugin() {
        return pluginRef.get();
    }
}
