package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

/**
 * Base for the existing-credit part binding: a how-it-works button, an info box and a title,
 * bound to a PaymentViewModel2.
 */
public abstract class AbstractCreditPartBinding extends ViewDataBinding {
    public final AppCompatButton howItWorksButton;
    public final CloseableInfoBoxView infoBox;
    public final AppCompatTextView titleText;
    public PaymentViewModel2 model;

    public AbstractCreditPartBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton howItWorksButton, CloseableInfoBoxView infoBox, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.howItWorksButton = howItWorksButton;
        this.infoBox = infoBox;
        this.titleText = titleText;
    }

    public abstract void setModel(PaymentViewModel2 model);
}
