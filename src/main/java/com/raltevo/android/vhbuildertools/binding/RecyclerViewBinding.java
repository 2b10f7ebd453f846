/*
 * Abstract data-binding base that exposes only a RecyclerView, with the rest of the construction
 * passed to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The recyclerView argument is stored as given.
     */
    public RecyclerViewBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            RecyclerView recyclerView
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
