package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.addressfield.AddressFieldStates;

/**
 * Binding for include_address_manual_input. Only the root is mapped; the setters keep their values
 * in the base fields for the next rebind.
 */
public class AddressManualInputBinding extends SpinnerFormBinding {

    public long mDirtyFlags = -1L;

    public AddressManualInputBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private AddressManualInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, null, null, null, null, null, null, null, null, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private void markDirty() {
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setItems(AddressFieldStates address) {
        this.mItems = address;
        markDirty();
    }

    @Override
    public void setOptions(AddressFieldStates address) {
        this.mOptions = address;
        markDirty();
    }

    @Override
    public void setPrimaryFlag(Boolean bool) {
        this.mPrimaryFlag = bool;
        markDirty();
    }

    @Override
    public void setSecondaryFlag(Boolean bool) {
        this.mSecondaryFlag = bool;
        markDirty();
    }

    @Override
    public void setSelectedItem(AddressFieldStates address) {
        this.mSelectedItem = address;
        markDirty();
    }

    @Override
    public void setSelection(AddressFieldStates address) {
        this.mSelection = address;
        markDirty();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
