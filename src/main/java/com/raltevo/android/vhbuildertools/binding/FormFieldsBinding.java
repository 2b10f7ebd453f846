/*
 * Declares the shared shape of a data-bound form field. The constructor stores an edit text, its
 * TextInputLayout, a label view and a helper view, and passes the binding component, the root and
 * the observed-field count on to ViewDataBinding. Subclasses supply every setter and the refresh,
 * bindState and clearError actions.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldsBinding extends androidx.databinding.ViewDataBinding {
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView labelView;
    public final AppCompatTextView helperView;

    /**
     * None of these twelve boxed fields is written by this class, so each stays null until
     * something else sets it; a null Integer or Boolean must be checked before unboxing.
     */
    public Integer amountLimit;
    public String currency;
    public String description;
    public Boolean enabled;
    public String hint;
    public Integer maxAmount;
    public Integer minAmount;
    public String title;
    public Boolean visible;
    public String autofillHints;
    public Integer imeOptions;
    public Integer inputType;

    public FormFieldsBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextInputEditText input,
            TextInputLayout inputLayout,
            AppCompatTextView labelView,
            AppCompatTextView helperView) {
        // The super call must come first; _localFieldCount tells ViewDataBinding how many
        // observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
        this.helperView = helperView;
    }

    public abstract void setAmountLimit(Integer amount);

    public abstract void setCurrency(String currency);

    public abstract void refresh();

    public abstract void setDescription(String description);

    public abstract void setEnabled(Boolean enabled);

    public abstract void bindState(com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener textChangeListener);

    public abstract void clearError();

    public abstract void setHint(String hint);

    public abstract void setMaxAmount(Integer maxAmount);

    public abstract void setTitle(String title);

    public abstract void setMinAmount(Integer minAmount);

    public abstract void setAutofillHints(String autofillHints);

    /**
     * Takes no argument; the subclass fixes the ime options it binds.
     */
    public abstract void setImeOptions();

    public abstract void setInputType(Integer inputType);
}
