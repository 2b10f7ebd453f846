/*
 * Abstract data-binding base for a layout with a button inside a relative container. It keeps the
 * button and container that a subclass passes in, and it leaves applying a PaymentViewModel2 to
 * that subclass's setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class ButtonLayoutBindingBase extends ViewDataBinding {

    /**
     * Public and mutable, so code can read or replace it without calling setViewModel.
     */
    public PaymentViewModel2 viewModel;

    public final RelativeLayout container;

    public final AppCompatButton button;

    public ButtonLayoutBindingBase(Object obj, View view, int i, AppCompatButton appCompatButton, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        // The first three arguments go straight to ViewDataBinding as binding component, root view
        // and local field count.
        super(obj, view, i);
        this.button = appCompatButton;
        this.container = relativeLayout;
    }

    public abstract void setViewModel(PaymentViewModel2 paymentViewModel2);
}
