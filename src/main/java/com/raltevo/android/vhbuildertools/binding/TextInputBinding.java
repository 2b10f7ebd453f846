/*
 * Abstract data binding base for a labelled text input. It holds the edit text, its layout, a
 * label and a helper text as final fields. It also has nullable fields for error, hint, value,
 * input type, max length and validator. Concrete subclasses implement the abstract setters, which
 * are how callers push those values in. The constructor only forwards the component, root and
 * observable field count to ViewDataBinding before storing the four views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.validation.FieldValidator;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView helperText;

    /**
     * This field and the nullable fields below start null and hold whatever values subclasses
     * store.
     */
    @Nullable
    public String fieldError;

    @Nullable
    public String fieldHint;

    @Nullable
    public String fieldValue;

    @Nullable
    public Integer inputType;

    @Nullable
    public Integer maxLength;

    @Nullable
    public FieldValidator fieldValidator;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable fields
     * a subclass can register.
     */
    public TextInputBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextInputEditText editText,
            TextInputLayout inputLayout,
            AppCompatTextView labelText,
            AppCompatTextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.helperText = helperText;
    }

    public abstract void setFieldError(@Nullable String fieldError);

    public abstract void setFieldHint(@Nullable String fieldHint);

    public abstract void setFieldValue(@Nullable String fieldValue);

    public abstract void setInputType(@Nullable Integer inputType);

    public abstract void setTextChangeListener(@Nullable TextChangeListener textChangeListener);

    public abstract void setFieldValidator();
}
