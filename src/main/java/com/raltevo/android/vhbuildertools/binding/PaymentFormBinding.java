/*
 * Sets the common shape of a text-input form binding. The input, icon, input layout, title, label
 * and helper views are set at construction, public fields hold the values bound into them, and
 * abstract setters are left for each subclass to implement. This class does no binding itself; a
 * subclass's setters decide how each value reaches these views.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener;
import com.raltevo.android.vhbuildertools.checkout2.CheckoutViewModel;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentFormBinding extends ViewDataBinding {

    /**
     * None of these fields is assigned in this class, so each stays null until something sets it;
     * the boxed Integer and Boolean types allow that unset state.
     */
    public String mErrorText;
    public String mHint;
    public String mPlaceholder;
    public String mSubtitle;
    public CheckoutViewModel mViewModel;
    public String mSuffix;
    public Integer mInputType;
    public Integer mMaxLength;
    public Integer mMinLength;
    public String mTitle;
    public Boolean mEnabled;
    public Boolean mRequired;
    public final TextInputEditText textInput;
    public final ImageView iconView;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView titleView;
    public final TextView labelView;
    public final AppCompatTextView helperView;

    /**
     * Passes component, root and local field count to ViewDataBinding, then keeps the six views
     * for subclasses to update.
     */
    public PaymentFormBinding(Object component, View root, int localFieldCount, TextInputEditText textInput, ImageView iconView, TextInputLayout inputLayout, AppCompatTextView titleView, TextView labelView, AppCompatTextView helperView) {
        super(component, root, localFieldCount);
        this.textInput = textInput;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.labelView = labelView;
        this.helperView = helperView;
    }

    public abstract void setMaxLength(Integer maxLength);

    public abstract void setMinLength(Integer minLength);

    public abstract void setHint(String hint);

    public abstract void setPlaceholder(String placeholder);

    public abstract void setSuffix(String suffix);

    public abstract void setRequired(Boolean required);

    /**
     * Unlike the setters, clearInput and clearError take no value; what they reset is left to each
     * subclass.
     */
    public abstract void clearInput();

    public abstract void setFormatter(TextChangeListener listener);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setErrorText(String errorText);

    public abstract void clearError();

}
