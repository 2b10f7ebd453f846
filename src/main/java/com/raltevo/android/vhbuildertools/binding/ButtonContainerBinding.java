/*
 * Abstract data-binding base that exposes an action button and its container for a layout bound to
 * a PaymentViewModel2, leaving setViewModel to subclasses.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class ButtonContainerBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final RelativeLayout container;

    /**
     * Unlike the final view fields, viewModel is mutable, so it can be reassigned after
     * construction.
     */
    public PaymentViewModel2 viewModel;

    /**
     * icon and label are accepted but not stored, so only actionButton and container are reachable
     * through this type.
     */
    public ButtonContainerBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            AppCompatButton actionButton,
            RelativeLayout container,
            AppCompatImageView icon,
            AppCompatTextView label
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
    }

    public abstract void setViewModel(PaymentViewModel2 viewModel);
}
