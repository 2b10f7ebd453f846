/*
 * Abstract data-binding base holding an action button, a closeable info box and a message text,
 * plus a PaymentViewModel2 layout variable whose setter a subclass implements.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class InfoBoxBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton actionButton;
    public final CloseableInfoBoxView infoBox;
    public PaymentViewModel2 model;
    public final AppCompatTextView messageText;

    /**
     * Stores the three views as given; model stays null until something assigns it.
     */
    public InfoBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, CloseableInfoBoxView infoBox, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.infoBox = infoBox;
        this.messageText = messageText;
    }

    public abstract void setModel(PaymentViewModel2 paymentViewModel);
}
