package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base for layouts whose single exposed view is a RecyclerView.
 */
public abstract class RecyclerViewBindingBase extends com.raltevo.android.vhbuildertools.x5.n {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(final Object o, final View view, final int n, final RecyclerView recyclerView) {
        super(o, view, n);
        this.recyclerView = recyclerView;
    }
}
