package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

/**
 * The new billing address layout's binding as an ActionButtonsBinding (the payment card form holds
 * it as one), with the billing names for the same views.
 */
public abstract class BaseBillingAddressBinding extends ActionButtonsBinding {
    public final AppCompatButton confirmNoButton;
    public final AppCompatButton confirmYesButton;
    public final AddressFormBinding3 addressFormBinding;
    public final AppCompatTextView billAddressQuestion;
    public final AppCompatTextView accountAddressText;
    public final TextView confirmedAddressView;

    public BaseBillingAddressBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton confirmNoButton, AppCompatButton confirmYesButton, View divider, AddressFormBinding3 addressFormBinding, AppCompatTextView billAddressQuestion, AppCompatTextView accountAddressText, TextView confirmedAddressView) {
        super(bindingComponent, root, localFieldCount, confirmNoButton, confirmYesButton, divider, addressFormBinding, billAddressQuestion, accountAddressText, confirmedAddressView);
        this.confirmNoButton = confirmNoButton;
        this.confirmYesButton = confirmYesButton;
        this.addressFormBinding = addressFormBinding;
        this.billAddressQuestion = billAddressQuestion;
        this.accountAddressText = accountAddressText;
        this.confirmedAddressView = confirmedAddressView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
