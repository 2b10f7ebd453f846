/*
 * Abstract data binding whose single view reference is a FrameLayout container, stored after
 * ViewDataBinding has been initialised.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public FrameContainerBinding(
            Object bindingComponent,
            View view,
            int fieldCount,
            FrameLayout container
    ) {
        super(bindingComponent, view, fieldCount);

        this.container = container;
    }
}
