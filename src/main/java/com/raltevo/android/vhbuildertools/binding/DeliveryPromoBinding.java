/*
 * Data binding for the delivery promotion slot layout, with no variables and no observed fields.
 * The public constructor lets mapBindings walk the root and fill a four-slot array, and the
 * private constructor casts those slots into the parent's view fields. dirtyFlags tracks pending
 * work: invalidateAll sets it and executeBindings clears it, so a rebind does nothing but clear
 * the flag. Every read and write of the flag is synchronized on the binding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class DeliveryPromoBinding extends ConstraintRootBinding {
    /**
     * Shared by all instances; it maps child view ids to array indices for mapBindings, and index
     * 0 is left for the root layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public DeliveryPromoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root at index 0 plus the three mapped children at indices 1 to
        // 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Child view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(ResourceIds.imgv_delivery_promotion_slot_icon, 1);
        viewIdMap.put(ResourceIds.tv_delivery_promotion_slot_headline, 2);
        viewIdMap.put(ResourceIds.tv_delivery_promotion_slot_subtext, 3);
    }

    private DeliveryPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 holds the root ConstraintLayout; the 0 before it is the count of observed local
        // fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // -1 sets every bit, so the binding starts dirty before invalidateAll narrows the flag to
        // 1.
        this.dirtyFlags = -1L;
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the synchronized block has been left, so the rebind request is made without
        // holding this binding's monitor.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variableId as accepted without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
