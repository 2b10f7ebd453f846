/*
 * Data-binding class for a customer-images layout with no binding variables. It maps a root
 * container and one recycler view, clears the root's tag, and tracks only whether a rebind is
 * pending. mDirtyFlags is shared by invalidateAll, executeBindings and hasPendingBindings under
 * the instance lock.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class CustomerImagesBinding extends ListBindingBase {

    /**
     * Places rv_customer_images in slot 1 of the two-slot mapBindings array; slot 0 is the root
     * container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        (sViewsWithIds = new SparseIntArray()).put(ResourceIds.rv_customer_images, 1);
    }

    public long mDirtyFlags;

    public CustomerImagesBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, CustomerImagesBinding.sViewsWithIds));
    }

    private CustomerImagesBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat)bindings[0], (RecyclerView)bindings[1]);
        // Assigned after the superclass constructor returns; invalidateAll below then sets it to 1
        // so that a first rebind is pending.
        this.mDirtyFlags = -1L;
        this.container.setTag((Object)null);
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
        // Schedules a later rebind pass instead of binding now.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports every id as handled, although nothing is stored.
        return variableSet;
    }
}
