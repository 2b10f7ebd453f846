/*
 * Binds the home fragment layout, a swipe-refresh root around one recycler view, through the
 * data-binding runtime with no variables. mapBindings fills two slots, the SwipeRefreshLayout at
 * index 0 and the recycler at index 1, and both go to the superclass constructor. The constructor
 * then clears the root tag, registers the binding on the root and calls invalidateAll. After that,
 * mDirtyFlags alone tracks whether a binding pass is pending.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeFragmentBinding extends RefreshListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(ResourceIds.home_fragment_recycler, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 2 rather than 0, so hasPendingBindings stays true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Index 0 holds the root, here a SwipeRefreshLayout. Index 1 holds the recycler mapped in
        // sViewsWithIds.
        super(bindingComponent, root, 0, (RecyclerView) objs[1], (SwipeRefreshLayout) objs[0]);
        this.refreshLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
