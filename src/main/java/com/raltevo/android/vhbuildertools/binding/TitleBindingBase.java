/*
 * Abstract data-binding base holding a title and a subtitle text view; a subclass supplies both
 * and implements setViewModel for a PaymentViewModel2.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;

public abstract class TitleBindingBase extends ViewDataBinding {

    public PaymentViewModel2 viewModel;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * The first text view becomes titleText and the second becomes subtitleText, so argument order
     * matters.
     */
    public TitleBindingBase(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }


    public abstract void setViewModel(PaymentViewModel2 paymentViewModel2);
}
