/*
 * Abstract data-binding base for an address form layout: it holds two included bindings and a
 * RecyclerView, and carries bindable address strings, three Boolean flags and a suggestion model.
 * Concrete subclasses implement the setters. A parent binding such as BillingAddressBinding calls
 * them from its own executeBindings and then runs this binding.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.listener.CheckoutViewModel;

public abstract class AddressFormBinding3 extends androidx.databinding.ViewDataBinding {
    public final PaymentFormBinding shopInfoBinding;
    public final PromoBannerBindingBase addressInputBinding;
    public final RecyclerView suggestionList;
    public Boolean shouldShowMapLink;
    public Boolean isBillingAddressRequired;
    public Boolean isEditable;
    public String postalCode;
    public String province;
    public String addressLine;
    public String city;
    public String country;
    public CheckoutViewModel suggestionModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it;
     * the two included bindings and the list are final and set only here.
     */
    public AddressFormBinding3(Object bindingComponent, View view, int localFieldCount, PaymentFormBinding paymentFormBinding, PromoBannerBindingBase promoBannerBindingBase, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.shopInfoBinding = paymentFormBinding;
        this.addressInputBinding = promoBannerBindingBase;
        this.suggestionList = recyclerView;
    }

    public abstract void setAddressLine(String value);

    public abstract void setCity(String value);

    public abstract void setCountry(String value);

    public abstract void setIsBillingAddressRequired(Boolean value);

    public abstract void setIsEditable(Boolean value);

    public abstract void setPostalCode(String value);

    public abstract void setProvince(String value);

    public abstract void setShouldShowMapLink(Boolean value);

    /**
     * Takes a TextChangeListener; the billing binding passes its suggestion listener here once, on
     * its first full bind.
     */
    public abstract void setSuggestionModel(com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener listener);
}
