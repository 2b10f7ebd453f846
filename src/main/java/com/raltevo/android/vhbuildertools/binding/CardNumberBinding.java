package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener;
import com.raltevo.android.vhbuildertools.bindingadapters.TextViewBinder;
import com.raltevo.android.vhbuildertools.listener.CheckoutViewModel;

/**
 * Binding for include_checkout_input_box: binding_1 title, binding_2 input layout holding binding_3
 * the input, binding_4 icon, binding_5 label, binding_6 helper. The setters keep their values in the
 * base fields; the next rebind shows title, hint, length and the value (errorText) on the views.
 */
public class CardNumberBinding extends PaymentFormBinding {

    public long mDirtyFlags = -1L;

    public TextChangeListener mFormatter;

    /**
     * The typed text is the field's two-way value (errorText): kept and reported under its property
     * (25), so the containing form's inverse listener copies it into its view model.
     */
    private final androidx.databinding.InverseBindingListener textChanged = () -> {
        mErrorText = String.valueOf(textInput.getText());
        notifyPropertyChanged(25);
    };

    public CardNumberBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private CardNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[3], (android.widget.ImageView) bindings[4],
                (com.google.android.material.textfield.TextInputLayout) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (android.widget.TextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
        root.setTag(null);
        setRootTag(root);
        TextViewBinder.bindTextWatcher(textInput, null, textChanged);
        invalidateAll();
    }

    private void markDirty() {
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setMaxLength(Integer maxLength) {
        this.mMaxLength = maxLength;
        markDirty();
    }

    @Override
    public void setMinLength(Integer minLength) {
        this.mMinLength = minLength;
        markDirty();
    }

    @Override
    public void setHint(String hint) {
        this.mHint = hint;
        markDirty();
    }

    @Override
    public void setPlaceholder(String placeholder) {
        this.mPlaceholder = placeholder;
        markDirty();
    }

    @Override
    public void setSuffix(String suffix) {
        this.mSuffix = suffix;
        markDirty();
    }

    @Override
    public void setRequired(Boolean required) {
        this.mRequired = required;
        markDirty();
    }

    @Override
    public void clearInput() {
        if (this.textInput != null) {
            this.textInput.setText(null);
        }
    }

    @Override
    public void setFormatter(TextChangeListener listener) {
        this.mFormatter = listener;
        // The formatter hears each change too (it replaces the watcher set without one).
        TextViewBinder.bindTextWatcher(textInput, (CheckoutViewModel) listener, textChanged);
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        markDirty();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        markDirty();
    }

    @Override
    public void setErrorText(String errorText) {
        this.mErrorText = errorText;
        markDirty();
    }

    @Override
    public void clearError() {
        setErrorText(null);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        titleView.setText(mTitle);
        inputLayout.setHint(mHint);
        inputLayout.setPlaceholderText(mPlaceholder);
        inputLayout.setSuffixText(mSuffix);
        if (mMaxLength != null) textInput.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(mMaxLength)});
        // The value the form holds shows in the input (null leaves the typed text alone).
        if (mErrorText != null) TextViewBinder.setTextIfChanged(textInput, mErrorText);
        helperView.setText(mSubtitle);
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
