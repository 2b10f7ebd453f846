package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener;

/**
 * Binding for include_checkout_input_box_cvv: binding_1 label, binding_2 input layout holding
 * binding_3 the input, binding_4 helper. The setters keep their values in the base fields; the next
 * rebind shows hint, length and error on the views.
 */
public class CvvBinding extends TextInputBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public TextChangeListener mTextChangeListener;

    public CvvBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CvvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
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
        inputLayout.setHint(fieldHint);
        if (maxLength != null) editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
        if (inputType != null) editText.setInputType(inputType);
        // An empty error clears the field's error.
        inputLayout.setError(fieldError == null || fieldError.isEmpty() ? null : fieldError);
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
