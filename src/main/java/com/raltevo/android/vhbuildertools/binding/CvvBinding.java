package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener;

/**
 * Binding for include_checkout_input_box_cvv. Only the root is mapped; the setters keep their
 * values in the base fields for the next rebind.
 */
public class CvvBinding extends TextInputBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public TextChangeListener mTextChangeListener;

    public CvvBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CvvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, null, null, null);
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
    public void setFieldError(@Nullable String fieldError) {
        this.fieldError = fieldError;
        markDirty();
    }

    @Override
    public void setFieldHint(@Nullable String fieldHint) {
        this.fieldHint = fieldHint;
        markDirty();
    }

    @Override
    public void setFieldValue(@Nullable String fieldValue) {
        this.fieldValue = fieldValue;
        markDirty();
    }

    @Override
    public void setInputType(@Nullable Integer inputType) {
        this.inputType = inputType;
        markDirty();
    }

    @Override
    public void setTextChangeListener(@Nullable TextChangeListener textChangeListener) {
        this.mTextChangeListener = textChangeListener;
    }

    @Override
    public void setFieldValidator() {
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
