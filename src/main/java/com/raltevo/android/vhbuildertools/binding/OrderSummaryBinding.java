/*
 * Holds the views of an order summary layout for data binding: a confirm button, a status image,
 * four included PaymentFormBinding sections, one TextInputBinding, a divider and two text views,
 * plus the PaymentViewModel2 the layout is bound to. Subclasses supply setViewModel; the
 * constructor only records the views handed in by the caller.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class OrderSummaryBinding
extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final AppCompatImageView statusImage;
    public final PaymentFormBinding actionsBinding;
    public final TextInputBinding summaryBinding;
    public final PaymentFormBinding deliveryBinding;
    public final PaymentFormBinding paymentBinding;
    public final PaymentFormBinding promoBinding;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public PaymentViewModel2 viewModel;

    /**
     * Both Barrier arguments are dropped. The PaymentFormBinding arguments map by position: the
     * first goes to actionsBinding, and the second, third and fourth go to deliveryBinding,
     * paymentBinding and promoBinding, so reordering the arguments swaps sections without any
     * error.
     */
    public OrderSummaryBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, Barrier barrier2, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, PaymentFormBinding paymentFormBinding, TextInputBinding textInputBinding, PaymentFormBinding paymentFormBinding2, PaymentFormBinding paymentFormBinding3, PaymentFormBinding paymentFormBinding4, View dividerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = appCompatButton;
        this.statusImage = appCompatImageView;
        this.actionsBinding = paymentFormBinding;
        this.summaryBinding = textInputBinding;
        this.deliveryBinding = paymentFormBinding2;
        this.paymentBinding = paymentFormBinding3;
        this.promoBinding = paymentFormBinding4;
        this.divider = dividerView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    public abstract void setViewModel(PaymentViewModel2 viewModel);
}
