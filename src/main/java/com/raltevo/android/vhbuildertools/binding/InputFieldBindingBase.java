/*
 * Abstract data-binding base for an input field with clear and info icons, a title sub-binding and
 * a footer sub-binding. A subclass supplies the views and implements how a PaymentAmountViewModel
 * is applied.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel;

public abstract class InputFieldBindingBase extends ViewDataBinding{

    /**
     * Assigned in a static block rather than at declaration, so it is not a compile-time constant,
     * and other classes read it from this class at run time instead of inlining it.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public PaymentAmountViewModel viewModel;

    public final ImageView infoIcon;

    public final EditText input;

    public final BagBannerBinding footerBinding;

    public final ImageView clearButton;

    public final ProductActionsBinding titleBinding;

    /**
     * Views are matched to fields by argument position only. The first ImageView becomes
     * clearButton and the second becomes infoIcon, so swapping them still compiles but mixes up
     * the icons.
     */
    public InputFieldBindingBase(final Object obj, final View view, final int i, final EditText editText, final ImageView imageView, final ImageView imageView2, final ProductActionsBinding productActionsBinding, final BagBannerBinding bagBannerBinding, final LinearLayout linearLayout, final ConstraintLayout constraintLayout, final TextView textView, final TextView textView2) {
        super(obj, view, i);
        this.input = editText;
        this.clearButton = imageView;
        this.infoIcon = imageView2;
        this.titleBinding = productActionsBinding;
        this.footerBinding = bagBannerBinding;
    }

    public abstract void setViewModel(PaymentAmountViewModel paymentAmountViewModel);
}
