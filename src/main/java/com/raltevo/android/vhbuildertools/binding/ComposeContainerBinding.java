/*
 * Declares the data-binding class for a layout holding one ComposeView and offers a parentless
 * inflate for it, with the instance itself built by DataBindingUtil.inflate.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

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

    public static ComposeContainerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root stays detached and its XML layout_
        // attributes have no parent to resolve against, so the caller supplies layout params when
        // adding it.
        return DataBindingUtil.inflate(inflater, LayoutIds.bottomsheet_in_compose_no_nested_scroll_view, null, false);
    }
}
