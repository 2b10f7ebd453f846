package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

/**
 * Base for the billing address binding: confirm buttons, the included address form and the
 * address texts, bound to a PaymentViewModel2.
 */
public abstract class BaseBillingAddressBinding extends ViewDataBinding {
    public final AppCompatButton confirmNoButton;
    public final AppCompatButton confirmYesButton;
    public final View divider;
    public final AddressFormBinding3 addressFormBinding;
    public final AppCompatTextView billAddressQuestion;
    public final AppCompatTextView accountAddressText;
    public final TextView confirmedAddressView;
    public PaymentViewModel2 viewModel;

    public BaseBillingAddressBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmNoButton, AppCompatButton confirmYesButton, View divider, AddressFormBinding3 addressFormBinding, AppCompatTextView billAddressQuestion, AppCompatTextView accountAddressText, TextView confirmedAddressView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmNoButton = confirmNoButton;
        this.confirmYesButton = confirmYesButton;
        this.divider = divider;
        this.addressFormBinding = addressFormBinding;
        this.billAddressQuestion = billAddressQuestion;
        this.accountAddressText = accountAddressText;
        this.confirmedAddressView = confirmedAddressView;
    }

    public abstract void setViewModel(PaymentViewModel2 viewModel);
}
