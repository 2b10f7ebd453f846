/*
 * Holds a data-binding layout's action button and two text views as final fields, set once by the
 * constructor, for subclasses to bind against; it has no binding logic of its own.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_POSITION = 0;
    public final AppCompatButton actionButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    /**
     * Passes component, root and local field count straight to ViewDataBinding before storing the
     * three views.
     */
    public ActionButtonBinding(Object component, View root, int localFieldCount, AppCompatButton actionButton, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
