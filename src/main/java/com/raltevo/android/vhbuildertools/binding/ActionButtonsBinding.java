/*
 * Declares an abstract data-binding holder for a layout with two buttons, a divider, an included
 * AddressFormBinding3, title, subtitle and status texts, and a PaymentViewModel2 variable. A
 * subclass passes every view in through the constructor and implements setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final View divider;

    public final AddressFormBinding3 includedLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final TextView statusText;

    /**
     * Holds the bound model, and the subclass's setViewModel assigns it; this class never reads
     * it, so any refresh on change happens in the subclass.
     */
    public PaymentViewModel2 viewModel;

    public ActionButtonsBinding(Object dataBindingComponent, View root, int errorCode, AppCompatButton firstButton, AppCompatButton secondButton, View divider, AddressFormBinding3 includedLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, TextView statusText) {
        super(dataBindingComponent, root, errorCode);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;

        this.includedLayout = includedLayout;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(PaymentViewModel2 viewModel);
}
