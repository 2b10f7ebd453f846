/*
 * Data binding for the billing-address part of a payment layout: it reads ten LiveData values
 * reached through PaymentViewModel2 and its card state, shows or hides the confirm buttons, the
 * account address text and the confirmed-address view, and pushes address values into the included
 * AddressFormBinding3. Each LiveData occupies a numbered observer slot, and a change sets the
 * matching bit in dirtyFlags. executeBindings takes and clears those bits, recomputes only the
 * values whose mask they hit, applies them and then rebinds the child form. Edits in the form flow
 * back through addressChangeCallback, and suggestion text reaches onTextChanged.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.address2.AddressViewModel2;
import com.raltevo.android.vhbuildertools.listener.CheckoutViewModel;
import com.raltevo.android.vhbuildertools.listener.TextChangedCallback;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.form.FormFieldState;
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;

public class BillingAddressBinding extends BaseBillingAddressBinding implements TextChangedCallback {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    // Writes the text edited in the included address form back to the province field.
    public final androidx.databinding.ViewDataBinding.PropertyChangedInverseListener addressChangeCallback = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(25) {
        @Override
        public final void onChange() {
            BaseBillingAddressBinding binding = BillingAddressBinding.this;
            // Reads the form's postalCode field; every link from viewModel down to inputFields is
            // null-checked, so with any link missing the edit is dropped without error.
            String province = binding.addressFormBinding.postalCode;
            PaymentViewModel2 paymentViewModel2 = binding.viewModel;
            if (paymentViewModel2 != null) {
                PaymentCardViewModel paymentCardViewModel = paymentViewModel2.cardViewState;
                if (paymentCardViewModel != null) {
                    AddressViewModel2 addressViewModel2 = paymentCardViewModel.billAddressInput;
                    if (addressViewModel2 != null) {
                        FormFieldState formFieldState = addressViewModel2.inputFields;
                        if (formFieldState != null) {
                            androidx.lifecycle.MutableLiveData value = formFieldState.deliveryAddress;
                            // Only a new value is set: the form's own rebind sends the same one back.
                            if (value != null && !java.util.Objects.equals(value.getValue(), province)) {
                                value.setValue(province);
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * The inverse listener installed on the address form by the last full bind, null before the
     * first one; it is passed as the old listener so setBindingInverseListener can replace it.
     */
    public androidx.databinding.ViewDataBinding.PropertyChangedInverseListener billingCallback;
    /**
     * One bit per source: bits 0 to 9 follow the observer slots of the same number, bit 10 (1024)
     * marks a new view model and bit 11 (2048) a full invalidation. It starts at -1, but the
     * constructor's invalidateAll call overwrites it with 2048.
     */
    public long dirtyFlags = -1;
    /**
     * Handed to the address form as its suggestion model on the first full bind; built in the
     * constructor from this binding, which implements TextChangedCallback.
     */
    public final CheckoutViewModel suggestionListener;

    static {
        // Eight view slots, matching the count given to mapBindings; the include entry puts the
        // address form layout under root slot 0 into slot 5, where the constructor casts it to
        // AddressFormBinding3.
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_address_auto_match"}, new int[]{5}, new int[]{LayoutIds.include_address_auto_match});
        SparseIntArray idMap = new SparseIntArray();
        viewIdMap = idMap;
        // Views that have no binding expressions are found by resource id and placed in slots 6
        // and 7.
        idMap.put(ResourceIds.tv_bill_address_question, 6);
        idMap.put(ResourceIds.divider, 7);
    }

    public BillingAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private BillingAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 10 is the number of observer slots, matching localFieldIds 0 to 9 in onFieldChange;
        // the casts pick views by the slot indexes set up in the static block.
        super(bindingComponent, view, 10, (AppCompatButton) bindings[3], (AppCompatButton) bindings[2], (View) bindings[7], (AddressFormBinding3) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (TextView) bindings[4]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.confirmNoButton.setTag(null);
        this.confirmYesButton.setTag(null);
        androidx.databinding.ViewDataBinding addressForm = this.addressFormBinding;
        if (addressForm != null) {
            // Registers the form as a contained binding; executeBindings later drives its
            // rebinding through executeBindingsOn.
            setContainedBinding(addressForm);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.accountAddressText.setTag(null);
        this.confirmedAddressView.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll requests the first bind, which hands it to the form.
        this.suggestionListener = new CheckoutViewModel(this, 1);
        invalidateAll();
    }

    /**
     * sourceId is not read; the text goes to the billing AddressViewModel2's showDelayedMessage
     * together with the suggestion layout id, and nothing happens if the view model, the card
     * state or the address input is null.
     */
    @Override
    public final void onTextChanged(int sourceId, CharSequence charSequence) {
        PaymentViewModel2 paymentViewModel2 = this.viewModel;
        if (paymentViewModel2 != null) {
            PaymentCardViewModel paymentCardViewModel = paymentViewModel2.cardViewState;
            if (paymentCardViewModel != null) {
                AddressViewModel2 addressViewModel2 = paymentCardViewModel.billAddressInput;
                if (addressViewModel2 != null) {
                    addressViewModel2.showDelayedMessage(ResourceIds.layout_address_suggestion, charSequence);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a source that changes while binding runs
        // sets a fresh bit and gets another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel2 paymentViewModel2 = this.viewModel;
        Boolean isEditable;
        boolean accountAddressVisible;
        String postalCode;
        Boolean shouldShowMapLink;
        String province;
        String city;
        boolean confirmYesVisible;
        Boolean isBillingAddressRequired;
        boolean confirmNoVisible;
        String accountAddress;
        boolean confirmedAddressVisible;
        // 0xff7 is every bit except bit 3 (value 8), the contained-binding bit, which feeds no
        // value here. For example, a change in the isNewAddress LiveData sets bit 5 (0x20): it
        // passes this mask, 0xfb7 and 0xd33, fails 0xc04, 0xc80, 0xe00 and 0xc40, so only
        // shouldShowMapLink is read and later applied.
        if ((0xff7L & flags) != 0L) {
            // 0xfb7 also leaves out bit 6, because the account address is read from the top view
            // model, not from cardViewState.
            if ((flags & 0xfb7L) != 0L) {
                PaymentCardViewModel paymentCardViewModel;
                if (paymentViewModel2 != null) {
                    paymentCardViewModel = paymentViewModel2.cardViewState;
                } else {
                    paymentCardViewModel = null;
                }
                // Bit 2, or either the view-model or the invalidate bit, the 0xc00 part that every
                // mask below includes.
                if ((flags & 0xc04L) != 0L) {
                    androidx.lifecycle.LiveData isEditableData;
                    if (paymentCardViewModel != null) {
                        isEditableData = paymentCardViewModel.isBillEqualDefaultAddressNo();
                    } else {
                        isEditableData = null;
                    }
                    // Registers slot 2 again on each recompute, so the observer follows a replaced
                    // LiveData; passing null removes the old observer.
                    updateLiveDataRegistration(2, isEditableData);
                    if (isEditableData != null) {
                        isEditable = (Boolean) isEditableData.getValue();
                    } else {
                        isEditable = null;
                    }
                    // The confirm-no button and the account address text are always opposite; a
                    // null isEditable gives whatever safeUnbox() returns for null.
                    confirmNoVisible = androidx.databinding.ViewDataBinding.safeUnbox(isEditable);
                    accountAddressVisible = !confirmNoVisible;
                } else {
                    confirmNoVisible = false;
                    accountAddressVisible = false;
                    isEditable = null;
                }
                // 0xd33 gathers the bits of the five values read through billAddressInput: 0, 1,
                // 4, 5 and 8.
                if ((flags & 0xd33L) != 0L) {
                    AddressViewModel2 addressViewModel2;
                    if (paymentCardViewModel != null) {
                        addressViewModel2 = paymentCardViewModel.billAddressInput;
                    } else {
                        addressViewModel2 = null;
                    }
                    if ((flags & 0xc01L) != 0L) {
                        androidx.lifecycle.LiveData postalCodeData;
                        if (addressViewModel2 != null) {
                            // The form's postalCode is taken from the error fields, while slot 8
                            // below reads the input fields for the province.
                            postalCodeData = addressViewModel2.errorFields.deliveryAddress;
                        } else {
                            postalCodeData = null;
                        }
                        updateLiveDataRegistration(0, postalCodeData);
                        if (postalCodeData != null) {
                            postalCode = (String) postalCodeData.getValue();
                        } else {
                            postalCode = null;
                        }
                    } else {
                        postalCode = null;
                    }
                    if ((flags & 0xc02L) != 0L) {
                        androidx.lifecycle.LiveData billingRequiredData;
                        if (addressViewModel2 != null) {
                            billingRequiredData = addressViewModel2.isFullAddressEditable();
                        } else {
                            billingRequiredData = null;
                        }
                        updateLiveDataRegistration(1, billingRequiredData);
                        if (billingRequiredData != null) {
                            isBillingAddressRequired = (Boolean) billingRequiredData.getValue();
                        } else {
                            isBillingAddressRequired = null;
                        }
                    } else {
                        isBillingAddressRequired = null;
                    }
                    if ((flags & 0xc20L) != 0L) {
                        androidx.lifecycle.LiveData mapLinkData;
                        if (addressViewModel2 != null) {
                            mapLinkData = addressViewModel2.isNewAddress();
                        } else {
                            mapLinkData = null;
                        }
                        updateLiveDataRegistration(5, mapLinkData);
                        if (mapLinkData != null) {
                            shouldShowMapLink = (Boolean) mapLinkData.getValue();
                        } else {
                            shouldShowMapLink = null;
                        }
                    } else {
                        shouldShowMapLink = null;
                    }
                    if ((flags & 0xd00L) != 0L) {
                        FormFieldState provinceField;
                        if (addressViewModel2 != null) {
                            provinceField = addressViewModel2.inputFields;
                        } else {
                            provinceField = null;
                        }
                        androidx.lifecycle.LiveData provinceData;
                        if (provinceField != null) {
                            provinceData = provinceField.deliveryAddress;
                        } else {
                            provinceData = null;
                        }
                        updateLiveDataRegistration(8, provinceData);
                        if (provinceData != null) {
                            province = (String) provinceData.getValue();
                        } else {
                            province = null;
                        }
                    } else {
                        province = null;
                    }
                    if ((flags & 0xc10L) != 0L) {
                        AddressViewModel2 cityField;
                        if (addressViewModel2 != null) {
                            cityField = addressViewModel2;
                        } else {
                            cityField = null;
                        }
                        androidx.lifecycle.LiveData cityData;
                        if (cityField != null) {
                            // fullAddressConfirmed is read as a String and becomes the form's
                            // city.
                            cityData = cityField.fullAddressConfirmed;
                        } else {
                            cityData = null;
                        }
                        updateLiveDataRegistration(4, cityData);
                        if (cityData != null) {
                            city = (String) cityData.getValue();
                        } else {
                            city = null;
                        }
                    } else {
                        city = null;
                    }
                } else {
                    isBillingAddressRequired = null;
                    city = null;
                    postalCode = null;
                    shouldShowMapLink = null;
                    province = null;
                }
                if ((flags & 0xc80L) != 0L) {
                    androidx.lifecycle.LiveData confirmYesData;
                    if (paymentCardViewModel != null) {
                        confirmYesData = paymentCardViewModel.isBillEqualDefaultAddressYes();
                    } else {
                        confirmYesData = null;
                    }
                    updateLiveDataRegistration(7, confirmYesData);
                    confirmYesVisible = androidx.databinding.ViewDataBinding.safeUnbox(confirmYesData != null ? (Boolean) confirmYesData.getValue() : null);
                } else {
                    confirmYesVisible = false;
                }
                if ((flags & 0xe00L) != 0L) {
                    androidx.lifecycle.LiveData confirmedAddressData;
                    if (paymentCardViewModel != null) {
                        confirmedAddressData = paymentCardViewModel.getBillAddressConfirmed();
                    } else {
                        confirmedAddressData = null;
                    }
                    updateLiveDataRegistration(9, confirmedAddressData);
                    confirmedAddressVisible = androidx.databinding.ViewDataBinding.safeUnbox(confirmedAddressData != null ? (Boolean) confirmedAddressData.getValue() : null);
                } else {
                    confirmedAddressVisible = false;
                }
            } else {
                confirmYesVisible = false;
                isBillingAddressRequired = null;
                confirmNoVisible = false;
                isEditable = null;
                accountAddressVisible = false;
                city = null;
                postalCode = null;
                shouldShowMapLink = null;
                province = null;
                confirmedAddressVisible = false;
            }
            // Checked outside the cardViewState branch because it needs only the top view model.
            if ((flags & 0xc40L) != 0L) {
                androidx.lifecycle.LiveData accountAddressData;
                if (paymentViewModel2 != null) {
                    accountAddressData = paymentViewModel2.getAccountAddressLive();
                } else {
                    accountAddressData = null;
                }
                updateLiveDataRegistration(6, accountAddressData);
                if (accountAddressData != null) {
                    accountAddress = (String) accountAddressData.getValue();
                } else {
                    accountAddress = null;
                }
            } else {
                accountAddress = null;
            }
        } else {
            // Reached when bit 3 is the only bit set; every value keeps its default, and the masks
            // below stop those defaults from being written.
            confirmedAddressVisible = false;
            confirmYesVisible = false;
            isBillingAddressRequired = null;
            accountAddress = null;
            confirmNoVisible = false;
            isEditable = null;
            accountAddressVisible = false;
            city = null;
            postalCode = null;
            shouldShowMapLink = null;
            province = null;
        }
        // Each view is written only under the same mask that computed its value, so the false and
        // null defaults from skipped branches never reach the views.
        if ((flags & 0xc04L) != 0L) {
            BindingAdapters.setVisible(this.confirmNoButton, confirmNoVisible);
            this.addressFormBinding.setIsEditable(isEditable);
            BindingAdapters.setVisible(this.accountAddressText, accountAddressVisible);
        }
        if ((0xc80L & flags) != 0L) {
            BindingAdapters.setVisible(this.confirmYesButton, confirmYesVisible);
        }
        if ((flags & 0xc01L) != 0L) {
            this.addressFormBinding.setPostalCode(postalCode);
        }
        // Set only on the first pass after everything was invalidated.
        long initialBinding = 0x800L & flags;
        if (initialBinding != 0L) {
            // The two fixed strings are looked up only on a full bind, since no observed source
            // can change them.
            this.addressFormBinding.setAddressLine(getRoot().getResources().getString(StringResources.payment_new_billing_address));
            this.addressFormBinding.setCountry(getRoot().getResources().getString(StringResources.payment_billing_address));
            // Swaps the previous inverse listener, held in billingCallback, for
            // addressChangeCallback; on the first pass the previous one is null.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.addressFormBinding, this.billingCallback, this.addressChangeCallback);
            this.addressFormBinding.setSuggestionModel(this.suggestionListener);
        }
        if ((0xc10L & flags) != 0L) {
            this.addressFormBinding.setCity(city);
        }
        if ((0xd00L & flags) != 0L) {
            this.addressFormBinding.setProvince(province);
        }
        if ((flags & 0xc20L) != 0L) {
            this.addressFormBinding.setShouldShowMapLink(shouldShowMapLink);
        }
        if ((flags & 0xc02L) != 0L) {
            this.addressFormBinding.setIsBillingAddressRequired(isBillingAddressRequired);
        }
        if ((0xc40L & flags) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountAddressText, accountAddress);
        }
        if ((flags & 0xe00L) != 0L) {
            BindingAdapters.setVisible(this.confirmedAddressView, confirmedAddressVisible);
        }
        // Recorded after the swap so the next full bind passes this listener as the old one.
        if (initialBinding != 0L) {
            this.billingCallback = this.addressChangeCallback;
        }
        // Runs last so the child binds once, with every setter call above already applied.
        executeBindingsOn(this.addressFormBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending while this binding has dirty bits, or while the address form still has its own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.addressFormBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x800 is part of every mask in executeBindings, so this one bit
            // recomputes and rewrites everything, and the form is invalidated as well.
            this.dirtyFlags = 2048L;
        }
        this.addressFormBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, so slot 8, the province input, sets 256 and hits only 0xd00 and
        // the outer masks in executeBindings. Only fieldId 0, a whole-value change, counts; any
        // other id or slot returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                // Slot 3 is the contained address form; its bit (value 8) matches no value mask,
                // so on its own it recomputes nothing here.
                AddressFormBinding3 addressFormBinding3 = (AddressFormBinding3) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            }
            case 7: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            }
            case 8: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            }
            case 9: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The form gets the same owner so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.addressFormBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PaymentViewModel2 paymentViewModel2) {
        // Bit 10 (1024) is in every mask, so a new view model recomputes every value; the fixed
        // strings and the inverse listener stay as the last full bind set them.
        this.viewModel = paymentViewModel2;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
}
