package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base for layouts whose single exposed view is a RecyclerView.
 */
public abstract class RecyclerViewBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
    }
}
