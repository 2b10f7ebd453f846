/*
 * Abstract data binding for a block with a primary and a secondary button, each in its own
 * ConstraintLayout section, plus an option section binding and title and subtitle text. The
 * constructor copies its view arguments into final fields by position, and bindData hands a
 * PaymentViewModel2 to the subclass's setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class IncludedBinding extends androidx.databinding.ViewDataBinding {
    public PaymentViewModel2 viewModel;

    /**
     * Arguments map by position: the two buttons, the two sections, the option binding, then the
     * text views. The first two text views become titleText and subtitleText, and the third is not
     * stored.
     */
    public IncludedBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ButtonRelativeBinding buttonRelativeBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);

        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.primarySection = constraintLayout;
        this.secondarySection = constraintLayout2;
        this.optionSection = buttonRelativeBinding;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    public void bindData(PaymentViewModel2 paymentViewModel2) {
        setViewModel(paymentViewModel2);
    }

    public abstract void setViewModel(PaymentViewModel2 viewModel);

    public final AppCompatButton primaryButton;
    public final ConstraintLayout primarySection;
    public final AppCompatTextView subtitleText;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout secondarySection;
    public final ButtonRelativeBinding optionSection;
    public final AppCompatTextView titleText;
}
