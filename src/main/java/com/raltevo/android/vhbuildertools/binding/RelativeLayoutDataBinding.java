/*
 * Data-binding class for a layout with a single RelativeLayout and no binding variables. The
 * constructor maps one view slot, clears its tag and invalidates; after that, mDirtyFlags only
 * records whether a rebind is pending.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public class RelativeLayoutDataBinding extends ContainerBinding  {

    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1; executeBindings resets it to
     * 0.
     */
    public long mDirtyFlags = -1L;
    public RelativeLayoutDataBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot and no id map: the only view mapped is the root, taken from slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private RelativeLayoutDataBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[0]);
        this.containerLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the rebind pass instead of running it now.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
