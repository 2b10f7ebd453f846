package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the item_continue_to_payment layout (the floating order summary with its pay
 * button); CheckoutSummaryBinding is its implementation.
 */
public abstract class ContinueToPaymentBinding extends ViewDataBinding {
    public final AppCompatButton continueButton;
    public final AppCompatButton secondaryButton;
    public final LinearLayout floatingOrderSummary;
    public final LinearLayout rootLayout;
    public final ConstraintLayout summaryLayout;
    public final ContainerBinding containerBinding;
    public final AppCompatTextView priceView;
    public final AppCompatTextView totalView;

    public String priceText;
    public Boolean discountVisible;
    public Boolean taxVisible;
    public String totalText;
    public Boolean payVisible;
    public Boolean payLoading;
    public Boolean payEnabled;

    public ContinueToPaymentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton continueButton, AppCompatButton secondaryButton, LinearLayout floatingOrderSummary, LinearLayout rootLayout, ConstraintLayout summaryLayout, ContainerBinding containerBinding, AppCompatTextView priceView, AppCompatTextView totalView) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.secondaryButton = secondaryButton;
        this.floatingOrderSummary = floatingOrderSummary;
        this.rootLayout = rootLayout;
        this.summaryLayout = summaryLayout;
        this.containerBinding = containerBinding;
        this.priceView = priceView;
        this.totalView = totalView;
    }

    public abstract void setPriceText(String priceText);

    public abstract void setDiscountVisible(Boolean discountVisible);

    public abstract void setTaxVisible(Boolean taxVisible);

    public abstract void setTotalText(String totalText);

    public abstract void setPayVisible(Boolean payVisible);

    public abstract void setPayLoading(Boolean payLoading);

    public abstract void setPayEnabled(Boolean payEnabled);
}
