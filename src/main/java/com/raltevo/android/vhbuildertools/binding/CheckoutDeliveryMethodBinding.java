package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;

/**
 * Binding for include_checkout_delivery_method. Only the root is mapped; the view model is kept in
 * mViewModel for the next rebind.
 */
public class CheckoutDeliveryMethodBinding extends BasePaymentBinding {

    public long mDirtyFlags = -1L;

    public CheckoutDeliveryMethodBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CheckoutDeliveryMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DeliveryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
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
        if (55 == variableId) {
            setViewModel((DeliveryViewModel) variable);
            return true;
        }
        return false;
    }
}
