/*
 * Binds a layout holding a single guideline through the data-binding runtime; there is nothing to
 * bind beyond the view reference. mapBindings fills a two-slot array, with the root at 0 and the
 * guideline at 1. The private constructor passes the guideline up, clears the root tag and calls
 * invalidateAll. mDirtyFlags then moves between 1 after invalidateAll and 0 after executeBindings,
 * which is the value hasPendingBindings reports.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuidelineBinding2 extends GuidelineBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at -1, so hasPendingBindings is true even before the constructor's invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public GuidelineBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(ResourceIds.guideline, 1);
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
            // Any non-zero value marks a pass as pending; requestRebind is called after the lock
            // is released.
            this.mDirtyFlags = 1;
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

    private GuidelineBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (Guideline) objs[1]);
        ((ConstraintLayout) objs[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }
}
