/*
 * Binds an order confirmation layout whose only mapped child is a RecyclerView, which is passed to
 * RecyclerViewBindingBase. It has no variables or observables, so the dirty flags only record that
 * a rebind was requested, and executeBindings just clears them.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class OrderConfirmationBinding2 extends RecyclerViewBindingBase {

    @NonNull
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * invalidateAll replaces this with 2 in the constructor; any non-zero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public OrderConfirmationBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: slot 0 is the root, and slot 1 is the RecyclerView found through
        // viewIndices. There are no included layouts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndices));
    }

    private OrderConfirmationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A fieldCount of 0 means there are no observable registrations, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so a pass only resets the flags, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        OrderConfirmationBinding2.viewIndices.put(ResourceIds.rv_order_confirmation, 1);
    }
    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
