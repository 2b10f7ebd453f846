package com.raltevo.android.tools.compose;

import android.view.View;

import com.raltevo.android.vhbuildertools.c3.l2;

import java.lang.ref.WeakReference;

public class ViewWrapper {

    /**
     * Weak references let the views be collected; getters return null once that happens.
     */
    public WeakReference<l2> pluginRef;

    public WeakReference<View> viewRef;

    /**
     * A non-l2 view is dropped, so both references are either set together or both empty.
     */
    public ViewWrapper(View view) {
        l2 candidate = null;
        if (view instanceof l2) {
            candidate = (l2) view;
        } else {
            view = null;
        }
        this.pluginRef = new WeakReference<>(candidate);
        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return viewRef.get();
    }

    public l2 getPlugin() {
        return pluginRef.get();
    }
}
