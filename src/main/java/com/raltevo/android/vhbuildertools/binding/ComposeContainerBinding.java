package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binding that exposes only a ComposeView host. dirtyFlags is always 0.
 */
public abstract class ComposeContainerBinding
extends androidx.databinding.ViewDataBinding {
    public static final int dirtyFlags;
    public final ComposeView composeView;

    static {
        dirtyFlags = 0;
    }

    public ComposeContainerBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }
}
