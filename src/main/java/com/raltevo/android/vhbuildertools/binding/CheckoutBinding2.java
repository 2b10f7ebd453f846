/*
 * Two-way binding for a checkout address section. Each setter stores a value, sets its bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings then pushes only the
 * changed values into two included child bindings, the suggestion list and the root layout. An
 * inverse listener attached to shopInfoBinding feeds that child's mErrorText back in through
 * setProvince. setVariable routes values by id to the same setters, and invalidateAll forces every
 * branch of the next pass to run.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.listener.CheckoutViewModel;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

public class CheckoutBinding2 extends AddressFormBinding3 {
    /**
     * There are four binding slots. The root at index 0 includes two layouts, which fill slots 2
     * and 3; slot 1 holds the suggestion RecyclerView.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public ViewDataBinding.PropertyChangedInverseListener callback21;
    public final ViewDataBinding.PropertyChangedInverseListener mboundSource9;
    /**
     * Bits: 4 isEditable, 8 postalCode, 0x10 country, 0x20 city, 0x40 shouldShowMapLink, 0x80
     * isBillingAddressRequired, 0x100 addressLine, 0x200 province, 0x400 suggestionModel and 0x800
     * full rebind. Bits 1 and 2 mark the two observed fields. 0x1000 and 0x2000 are set only
     * inside executeBindings. The constructor's invalidateAll replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_checkout_input_box", "include_address_confirmed_box"}, new int[]{2, 3}, new int[]{com.raltevo.android.vhbuildertools.resources3.LayoutIds.include_checkout_input_box, com.raltevo.android.vhbuildertools.resources3.LayoutIds.include_address_confirmed_box});
    }

    public CheckoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, null));
    }

    private CheckoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed local fields, matching the two indices onFieldChange
        // handles. The array casts must follow the sIncludes slots.
        super(bindingComponent, view, 2, (PaymentFormBinding) objArr[2], (PromoBannerBindingBase) objArr[3], (RecyclerView) objArr[1]);
        // Runs when the child it is attached to reports property 25. It copies that child's
        // mErrorText in through setProvince, which sets bit 8, so the value comes back as
        // shopInfoBinding's suffix on the next pass.
        this.mboundSource9 = new ViewDataBinding.PropertyChangedInverseListener(25) {
            @Override
            public final void onChange() {
                CheckoutBinding2 currentBinding = CheckoutBinding2.this;
                String currentText = currentBinding.shopInfoBinding.mErrorText;
                String currentValue = currentBinding.postalCode;
                boolean notNull = currentBinding != null;

                if (notNull) {
                    currentBinding.setProvince(currentText);
                }
            }
        };
        // Registering the included bindings as contained ones routes their own rebind requests
        // through this binding.
        ViewDataBinding shopInfoBinding = this.shopInfoBinding;
        if (shopInfoBinding != null) {
            setContainedBinding(shopInfoBinding);
        }
        ViewDataBinding addressInputBinding = this.addressInputBinding;
        if (addressInputBinding != null) {
            setContainedBinding(addressInputBinding);
        }
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.suggestionList.setTag(null);
        setRootTag(view);
        // Starting from a full rebind makes the first pass apply every value, including the
        // one-time hint, listener and title.
        invalidateAll();
    }

    @Override
    public final void setProvince(String newText) {
        // Stores into postalCode. Bit 8 feeds maskAddress, so the value ends up as
        // shopInfoBinding's suffix.
        this.postalCode = newText;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setIsBillingAddressRequired(Boolean newText) {
        // Bit 0x80 feeds maskCity, which shows one child and hides the other. Together with
        // isEditable it also feeds maskEdit, which gates the suggestion list.
        this.isBillingAddressRequired = newText;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setIsEditable(Boolean newText) {
        this.isEditable = newText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setShouldShowMapLink(Boolean newText) {
        this.shouldShowMapLink = newText;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setSuggestionModel(TextChangeListener newText) {
        // Throws ClassCastException if the listener is not a CheckoutViewModel. Bit 0x400 later
        // hands it to shopInfoBinding as its formatter.
        this.suggestionModel = (CheckoutViewModel) newText;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long previousFlags;
        // Taking and clearing the flags under the lock means setters that run during this pass set
        // bits for the next pass instead of having them wiped.
        synchronized (this) {
            previousFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isEditable = this.isEditable;
        String postalCode = this.postalCode;
        String country = this.country;
        String city = this.city;
        Boolean shouldShowMap = this.shouldShowMapLink;
        Boolean isBillingRequired = this.isBillingAddressRequired;
        String addressLine = this.addressLine;
        String province = this.province;
        CheckoutViewModel model = this.suggestionModel;
        // isEditable is unboxed when it, billing-required or a full rebind changed, and a null
        // unboxes to false. 0x2000 or 0x1000 then records which branch was taken.
        long mask1 = previousFlags & 0x884L;
        boolean isEditableValue = false;
        if (mask1 != 0L) {
            isEditableValue = ViewDataBinding.safeUnbox(isEditable);
            if (mask1 != 0L) {
                if (isEditableValue) {
                    previousFlags |= 0x2000L;
                } else {
                    previousFlags |= 0x1000L;
                }
            }
        }


        // Each mask pairs one input bit with 0x800, so a full rebind takes every branch while a
        // single setter takes only its own.
        long maskAddress = previousFlags & 0x808L;
        long maskMap = previousFlags & 0x810L;
        long maskProvince = previousFlags & 0x820L;
        boolean isMapVisible = false;
        long maskBilling = previousFlags & 0x840L;
        if (maskBilling != 0L) {
            isMapVisible = ViewDataBinding.safeUnbox(shouldShowMap);
        }
        long maskCity = previousFlags & 0x880L;
        boolean isReverseBillingRequired = false;
        boolean isBillingRequiredValue = false;
        if (maskCity != 0L) {
            isBillingRequiredValue = ViewDataBinding.safeUnbox(isBillingRequired);
            isReverseBillingRequired = !isBillingRequiredValue;
        }
        long maskCountry = previousFlags & 0x900L;
        long maskSuggestions = previousFlags & 0xa00L;
        long maskFormatter = previousFlags & 0xc00L;
        // This is needed when only isEditable changed, because maskCity is then zero and
        // billing-required was never unboxed. Example: setIsEditable(TRUE) with billing required
        // TRUE gives previousFlags 4 and adds 0x2000. billing-required is unboxed to true here,
        // and the suggestion list is shown.
        if ((previousFlags & 0x2000L) != 0L) {
            isBillingRequiredValue = ViewDataBinding.safeUnbox(isBillingRequired);
        }
        boolean isSuggestionVisible = false;
        long maskEdit = previousFlags & 0x884L;
        if (maskEdit != 0L) {
            // Suggestions show only when editable and billing-required are both true; a null for
            // either counts as false.
            isSuggestionVisible = isEditableValue ? isBillingRequiredValue : false;
        }
        if (maskCountry != 0L) {
            this.shopInfoBinding.setPlaceholder(addressLine);
        }
        long maskHint = previousFlags & 0x800L;
        if (maskHint != 0L) {
            this.shopInfoBinding.setErrorText(getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.address_auto_hint));
            // Detaches the listener last stored in callback21 and attaches mboundSource9, so
            // repeated full rebinds replace the listener rather than stack it.
            ViewDataBinding.setBindingInverseListener(this.shopInfoBinding, this.callback21, this.mboundSource9);
            this.shopInfoBinding.clearError();
            this.shopInfoBinding.setMinLength(30);
            this.addressInputBinding.setTitleText(getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.address_change_address));
        }
        if (maskAddress != 0L) {
            this.shopInfoBinding.setSuffix(postalCode);
        }
        if (maskFormatter != 0L) {
            this.shopInfoBinding.setFormatter(model);
        }
        if (maskProvince != 0L) {
            this.shopInfoBinding.setSubtitle(city);
        }
        if (maskCity != 0L) {
            // Shows exactly one of the two included layouts. shopInfoBinding's root is shown when
            // billing is required and addressInputBinding's root otherwise, with null counting as
            // not required.
            BindingAdapters.setVisible(this.shopInfoBinding.getRoot(), isBillingRequiredValue);
            BindingAdapters.setVisible(this.addressInputBinding.getRoot(), isReverseBillingRequired);
        }
        if (maskSuggestions != 0L) {
            this.addressInputBinding.setButtonText(province);
        }
        if (maskMap != 0L) {
            this.addressInputBinding.setSubtitleText(country);
        }
        if (maskBilling != 0L) {
            BindingAdapters.setVisible(this.mboundView0, isMapVisible);
        }
        if (maskEdit != 0L) {
            BindingAdapters.setVisible(this.suggestionList, isSuggestionVisible);
        }
        if (maskHint != 0L) {
            // Remembers the attached listener so the next full rebind can detach it before
            // attaching again.
            this.callback21 = this.mboundSource9;
        }
        // Children bind in the same pass (as contained bindings, so the running pass is not asked for again).
        executeBindingsOn(this.shopInfoBinding);
        executeBindingsOn(this.addressInputBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or either child has work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.shopInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.addressInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x800 alone makes every mask match.
            this.mDirtyFlags = 0x800L;
        }
        ViewDataBinding shopBinding = this.shopInfoBinding;
        shopBinding.invalidateAll();
        ViewDataBinding addressBinding = this.addressInputBinding;
        addressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object newBinding, int currentValue) {
        boolean hasChanged = false;
        // Index 0 sets bit 1 and index 1 sets bit 2, and only when the changed property id is 0.
        // Returning true asks the library to rebind, and any other index is ignored.
        if (index != 0) {
            if (index != 1) {
                return false;
            }
            PaymentFormBinding shopInfo = (PaymentFormBinding) newBinding;
            if (currentValue == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    hasChanged = true;
                }
            }
            return hasChanged;
        }
        PromoBannerBindingBase addressInput = (PromoBannerBindingBase) newBinding;
        if (currentValue == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                hasChanged = true;
            }
        }
        return hasChanged;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.shopInfoBinding.setLifecycleOwner(owner);
        this.addressInputBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setAddressLine(String newText) {
        // Stores into country; bit 0x10 routes the value to addressInputBinding's subtitle text.
        this.country = newText;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setCity(String newText) {
        // Stores into province; bit 0x200 routes the value to addressInputBinding's button text.
        this.province = newText;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setPostalCode(String newText) {
        // Stores into city; bit 0x20 routes the value to shopInfoBinding's subtitle.
        this.city = newText;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setCountry(String newText) {
        // Stores into addressLine. Example: setCountry("X") sets bit 0x100, which makes
        // maskCountry 0x900 non-zero, so shopInfoBinding.setPlaceholder("X") runs.
        this.addressLine = newText;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setProvince((String) variable);
        } else if (29 == variableId) {
            setIsBillingAddressRequired((Boolean) variable);
        } else if (30 == variableId) {
            setIsEditable((Boolean) variable);
        } else if (36 == variableId) {
            setShouldShowMapLink((Boolean) variable);
        } else if (38 == variableId) {
            setSuggestionModel((TextChangeListener) variable);
        } else if (6 == variableId) {
            setAddressLine((String) variable);
        } else if (7 == variableId) {
            setCity((String) variable);
        } else if (10 == variableId) {
            setPostalCode((String) variable);
        } else if (24 == variableId) {
            setCountry((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
