/*
 * Declares the views and the view model slot for a layout with a button inside a relative layout.
 * The data binding base class receives the binding component, root view and local field count. A
 * concrete subclass must implement setViewModel to store and bind a PaymentViewModel2.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRelativeBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final RelativeLayout relativeLayout;
    public PaymentViewModel2 viewModel;
    public ButtonRelativeBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, RelativeLayout relativeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.relativeLayout = relativeLayout;
    }
    public abstract void setViewModel(PaymentViewModel2 viewModel);
}
