/*
 * Declares the views of a data-bound sheet: an action button, two payment form sub-bindings, a
 * filter toggle sub-binding, an address form sub-binding, a scroll view, a progress bar, and the
 * address view model they are bound to. A concrete subclass supplies setViewModel and the binding
 * logic.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import com.raltevo.android.vhbuildertools.address2.AddressViewModel2;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final PaymentFormBinding priceCard;
    public final PaymentFormBinding totalCard;
    public final FilterToggleBinding summary;
    public final AddressFormBinding3 footer;
    public final ScrollView scrollView;
    public final ProgressBar addressNewOrEditProgressBar;
    /**
     * Left non-final so the subclass's setViewModel can replace it.
     */
    public AddressViewModel2 viewModel;

    /**
     * priceCard receives the first PaymentFormBinding and totalCard the second. Both have the same
     * type, so swapping those arguments compiles and silently swaps the two cards.
     */
    public BottomSheetBinding(Object obj, View view, int i, AppCompatButton appCompatButton, PaymentFormBinding paymentFormBinding, PaymentFormBinding paymentFormBinding2, FilterToggleBinding filterToggleBinding, AddressFormBinding3 addressFormBinding3, ScrollView scrollView, ProgressBar addressNewOrEditProgressBar) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.priceCard = paymentFormBinding;
        this.totalCard = paymentFormBinding2;
        this.summary = filterToggleBinding;
        this.footer = addressFormBinding3;
        this.scrollView = scrollView;
        this.addressNewOrEditProgressBar = addressNewOrEditProgressBar;
    }

    public abstract void setViewModel(AddressViewModel2 addressViewModel2);
}
