package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the list and the swipe-refresh container that wraps it.
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    /**
     * Plain zero, usable as an empty dirty-flag value.
     */
    public static final int NO_FLAGS = 0;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
