/*
 * Abstract data-binding base that holds the RecyclerView and SwipeRefreshLayout of a refreshable
 * list, with a static inflate helper that builds the binding through DataBindingUtil.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;

public abstract class RefreshListBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Inflates the home feed layout (fragment_homefeed), whose binding extends this class.
     */
    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflated binding is returned as this type, so a layout whose binding is not a
        // subclass fails with ClassCastException; attachToRoot true adds the view to root right
        // away.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_homefeed, root, attachToRoot);
    }
}
