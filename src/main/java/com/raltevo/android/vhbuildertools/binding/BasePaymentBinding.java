/*
 * Holds typed references to the views of a payment amount layout, including two nested bindings
 * for included sections, plus a slot for a DeliveryViewModel. The constructor hands the binding
 * plumbing to ViewDataBinding and keeps views in final fields that callers read directly. A
 * concrete subclass supplies setViewModel.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;

public abstract class BasePaymentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final UnlimitedDeliveryInfoBinding2 infoBoxLayout;


    @NonNull
    public final ConstraintLayout balanceLayout;

    @NonNull
    public final UnlimitedInfoBinding chooseAmountBinding;

    @NonNull
    public final LinearLayout minimumLinear;

    @NonNull
    public final LinearLayout currentLinear;

    @NonNull
    public final AppCompatTextView minimumTitleText;

    @NonNull
    public final AppCompatTextView currentTitleText;

    @NonNull
    public final AppCompatTextView minimumAmountText;


    @NonNull
    public final AppCompatTextView currentAmountText;

    /**
     * It is not final and the constructor does not assign it, so it stays null until something
     * assigns it; code that reads it must allow for null.
     */
    public DeliveryViewModel mViewModel;

    public BasePaymentBinding(Object component, View root, int fieldCount,
                              @NonNull ConstraintLayout containerLayout,
                              @NonNull AppCompatImageView changeDeliverLocationErrorInformation,
                              @NonNull AppCompatImageView enterDeliveryLocationErrorInformation,
                              @NonNull UnlimitedDeliveryInfoBinding2 infoBoxLayout,
                              @NonNull ConstraintLayout balanceLayout,
                              @NonNull UnlimitedInfoBinding chooseAmountBinding,
                              @NonNull LinearLayout minimumLinear,
                              @NonNull LinearLayout currentLinear,
                              @NonNull AppCompatTextView minimumTitleText,
                              @NonNull AppCompatTextView currentTitleText,
                              @NonNull AppCompatTextView minimumAmountText,
                              @NonNull AppCompatTextView enterDeliveryLocationTitle,
                              @NonNull AppCompatTextView errorMessage,
                              @NonNull AppCompatTextView currentAmountText) {
        // This must run first, as Java requires; fieldCount is the number of observable slots
        // ViewDataBinding reserves for change tracking.
        super(component, root, fieldCount);

        this.containerLayout = containerLayout;
        this.infoBoxLayout = infoBoxLayout;
        this.balanceLayout = balanceLayout;
        this.chooseAmountBinding = chooseAmountBinding;
        this.minimumLinear = minimumLinear;
        this.currentLinear = currentLinear;
        this.minimumTitleText = minimumTitleText;
        this.currentTitleText = currentTitleText;
        this.minimumAmountText = minimumAmountText;
        this.currentAmountText = currentAmountText;
    }

    /**
     * Each subclass decides how the model is stored and which views rebind when it changes.
     */
    public abstract void setViewModel(DeliveryViewModel model);
}
