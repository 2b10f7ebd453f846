/*
 * Binds an address form's bottom sheet to an AddressViewModel2 through Android data binding: four
 * included child bindings (priceCard, totalCard, summary, footer) receive text, error text,
 * subtitles, visibility and length limits read from the view model's LiveData. Observers report
 * changes through onFieldChange, which sets bits in dirtyFlags, while setViewModel and
 * invalidateAll set bits of their own. executeBindings snapshots and clears the flags, recomputes
 * only the values whose mask bits are set, pushes them into the children and then runs the
 * children's own passes. Three inverse listeners carry text edited in the children back into the
 * view model's inputFields, and onTextChanged switches on the source ids 1 to 3 given to three
 * CheckoutViewModel objects.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.form.FormFieldState;
import androidx.lifecycle.LiveData;
import com.raltevo.android.vhbuildertools.listener.CheckoutViewModel;
import com.raltevo.android.vhbuildertools.listener.TextChangedCallback;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;
import com.raltevo.android.vhbuildertools.address2.AddressViewModel2;

/**
 * Fills and reads the BottomSheetBinding fields (priceCard, totalCard, summary, footer, viewModel,
 * scrollView). Implements TextChangedCallback; its onTextChanged switches on the same ids 1 to 3
 * that the constructor passes, with this, to the CheckoutViewModel objects.
 */
public class AddressFormBinding2 extends BottomSheetBinding implements TextChangedCallback {
    /**
     * Static include table for mapBindings, built in the static initializer: four layouts included
     * under the view in slot 1, filling binding slots 2 to 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the confirm button and progress bar resource ids to binding slots 6 and 7, so
     * mapBindings finds those views by id.
     */
    public static final SparseIntArray INCLUDE_IDS;
    /**
     * Last inverse listener registered on priceCard. It is null until the end of the first full
     * pass copies recipientCallback here, and it is passed as the old listener to
     * setBindingInverseListener so that listener can be replaced.
     */
    public ViewDataBinding.PropertyChangedInverseListener recipientBinding;
    /**
     * Same role for totalCard: null until the first full pass stores descriptionCallback here.
     */
    public ViewDataBinding.PropertyChangedInverseListener descriptionBinding;
    /**
     * Same role for footer: null until the first full pass stores deliveryCallback here.
     */
    public ViewDataBinding.PropertyChangedInverseListener deliveryBinding;
    /**
     * Built with source id 1 and set as totalCard's formatter on the first full pass; case 1 of
     * onTextChanged handles that id.
     */
    public final CheckoutViewModel suggestionCallback;
    /**
     * Copies priceCard's current mErrorText into viewModel.inputFields.description; registered on
     * priceCard on the first full pass.
     */
    public final ViewDataBinding.PropertyChangedInverseListener recipientCallback;
    /**
     * Copies totalCard's mErrorText into inputFields.recipient; registered on totalCard on the
     * first full pass.
     */
    public final ViewDataBinding.PropertyChangedInverseListener descriptionCallback;
    /**
     * Copies footer.postalCode into inputFields.deliveryAddress; registered on footer on the first
     * full pass.
     */
    public final ViewDataBinding.PropertyChangedInverseListener deliveryCallback;
    /**
     * Source id 3, set as priceCard's formatter; matches case 3 of onTextChanged.
     */
    public final CheckoutViewModel descriptionListener;
    /**
     * Source id 2, passed to footer.setSuggestionModel; matches case 2 of onTextChanged.
     */
    public final CheckoutViewModel recipientListener;
    /**
     * Bits 0 to 14 mark LiveData registered under that local field id (ids 0, 3, 4, 5, 6 and 8 to
     * 12, and 14, are registered here). Bit 15 (0x8000) marks a new view model and bit 16
     * (0x10000) a full pass. Reads and writes happen under synchronized(this).
     */
    public long dirtyFlags;

    public AddressFormBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 8 views under root, using INCLUDES for included layouts and INCLUDE_IDS for id
        // lookups. Slot 0 is the ScrollView, 1 the ConstraintLayout, 2 to 5 the included bindings,
        // 6 the button and 7 the progress bar.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, INCLUDE_IDS));
    }

    private AddressFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 given to the superclass is the number of local field ids, matching ids 0 to 14 in
        // onFieldChange. The casts require each slot to hold exactly these types, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 15, (AppCompatButton) bindings[6], (PaymentFormBinding) bindings[5],
                (PaymentFormBinding) bindings[3], (FilterToggleBinding) bindings[2],
                (AddressFormBinding3) bindings[4], (ScrollView) bindings[0], (android.widget.ProgressBar) bindings[7]);
        this.recipientCallback = new ViewDataBinding.PropertyChangedInverseListener(25) {
            @Override
            public final void onChange() {
                // Each level is null-checked, so an edit made before a view model with inputFields
                // is set is dropped rather than stored.
                BottomSheetBinding binding = AddressFormBinding2.this;
                String value = binding.priceCard.mErrorText;
                AddressViewModel2 viewModel = binding.viewModel;
                if (viewModel != null) {
                    FormFieldState inputFields = viewModel.inputFields;
                    if (inputFields != null) {
                        androidx.lifecycle.MutableLiveData description = inputFields.description;
                        if (description != null) {
                            // LiveData.setValue must run on the main thread. The new value returns
                            // to this binding through the id 12 registration on
                            // inputFields.description, which sets bit 0x1000 and feeds
                            // priceCard.setErrorText on the next pass.
                            description.setValue(value);
                        }
                    }
                }

            }
        };
        this.descriptionCallback = new ViewDataBinding.PropertyChangedInverseListener(25) {
            @Override
            public final void onChange() {
                BottomSheetBinding binding = AddressFormBinding2.this;
                // Reads totalCard's text and stores it in inputFields.recipient. executeBindings
                // observes that field under local id 11 and writes it back through
                // totalCard.setErrorText.
                String value = binding.totalCard.mErrorText;
                AddressViewModel2 viewModel = binding.viewModel;
                if (viewModel != null) {
                    FormFieldState inputFields = viewModel.inputFields;
                    if (inputFields != null) {
                        androidx.lifecycle.MutableLiveData recipient = inputFields.recipient;
                        if (recipient != null) {
                            recipient.setValue(value);
                        }
                    }
                }

            }
        };
        this.deliveryCallback = new ViewDataBinding.PropertyChangedInverseListener(25) {
            @Override
            public final void onChange() {
                BottomSheetBinding binding = AddressFormBinding2.this;
                // Here the value comes from footer.postalCode and goes to
                // inputFields.deliveryAddress, observed under local id 5 and written back through
                // footer.setProvince.
                String value = binding.footer.postalCode;
                AddressViewModel2 viewModel = binding.viewModel;
                if (viewModel != null) {
                    FormFieldState inputFields = viewModel.inputFields;
                    if (inputFields != null) {
                        androidx.lifecycle.MutableLiveData deliveryAddress = inputFields.deliveryAddress;
                        if (deliveryAddress != null) {
                            deliveryAddress.setValue(value);
                        }
                    }
                }

            }
        };
        // While every bit is set, hasPendingBindings reports true. invalidateAll at the end of the
        // constructor replaces the value with 0x10000 alone.
        this.dirtyFlags = -1L;
        ViewDataBinding descriptionInput = this.priceCard;
        if (descriptionInput != null) {
            // Makes priceCard a contained binding of this one, so the child's rebind requests go
            // through this binding; the other three children get the same treatment below.
            setContainedBinding(descriptionInput);
        }
        ViewDataBinding recipientInput = this.totalCard;
        if (recipientInput != null) {
            setContainedBinding(recipientInput);
        }
        ViewDataBinding errorBox = this.summary;
        if (errorBox != null) {
            setContainedBinding(errorBox);
        }
        ViewDataBinding addressAutoMatch = this.footer;
        if (addressAutoMatch != null) {
            setContainedBinding(addressAutoMatch);
        }
        ConstraintLayout container = (ConstraintLayout) bindings[1];
        // Clears the binding tags that mapBindings read from these two views.
        container.setTag(null);
        this.scrollView.setTag(null);
        // Tags the root so the root view can be mapped back to this binding.
        this.setRootTag(root);
        // The ids match the cases in onTextChanged: 1 shows layout_address_recipient, 3 shows
        // layout_address_description and 2 shows layout_address_suggestion.
        this.suggestionCallback = new CheckoutViewModel(this, 1);
        this.descriptionListener = new CheckoutViewModel(this, 3);
        this.recipientListener = new CheckoutViewModel(this, 2);
        // Sets dirtyFlags to 0x10000, invalidates the four children and schedules the first pass,
        // which also installs the inverse listeners and formatters.
        this.invalidateAll();
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence text) {
        // Each case does nothing while viewModel is null, and any id other than 1 to 3 falls to
        // default and is ignored.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.showDelayedMessage(ResourceIds.layout_address_recipient, text);
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.showDelayedMessage(ResourceIds.layout_address_suggestion, text);
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.showDelayedMessage(ResourceIds.layout_address_description, text);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear are done under one lock, so bits that observers set while this pass
        // runs stay in dirtyFlags for the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works with one view model even if setViewModel
        // replaces the field during the pass.
        AddressViewModel2 viewModel = this.viewModel;
        String recipientError;
        boolean errorBoxVisible;
        String deliveryAddressValue;
        String recipientValue;
        Boolean fullAddressEditable;
        String deliveryAddressError;
        String descriptionValue;
        boolean newAddress;
        String descriptionError;
        int characterCount;
        String fullAddressConfirmed;
        Boolean fullAddressSuggestionVisible;
        // 0x1df79 is the union of every group mask used below: bits 0, 3, 4, 5, 6, 8 to 12 and 14
        // for observed LiveData, 15 for a new view model and 16 for a full pass. With none of
        // these set, the else branch supplies defaults.
        if ((0x1df79L & dirty) != 0L) {
            // 0x1c011 covers the three errorFields values (bits 0, 4 and 14) plus bits 15 and 16;
            // errorFields is read only when one of these is set.
            if ((dirty & 0x1c011L) != 0L) {
                FormFieldState errorFields;
                if (viewModel != null) {
                    errorFields = viewModel.errorFields;
                } else {
                    errorFields = null;
                }

                // 0x18001 means bit 0, 15 or 16. Example: after setViewModel, dirty holds 0x8000,
                // and 0x8000 & 0x18001 is non-zero, so the error is re-read from the new view
                // model.
                if ((dirty & 0x18001L) != 0L) {
                    LiveData deliveryAddressErrorData;
                    if (errorFields != null) {
                        deliveryAddressErrorData = errorFields.deliveryAddress;
                    } else {
                        deliveryAddressErrorData = null;
                    }

                    // Observes this LiveData under local id 0, replacing any LiveData registered
                    // there before; null drops the registration. Its changes return through
                    // onFieldChange case 0 as bit 0x1.
                    updateLiveDataRegistration(0, deliveryAddressErrorData);
                    if (deliveryAddressErrorData != null) {
                        deliveryAddressError = (String) deliveryAddressErrorData.getValue();
                    } else {
                        deliveryAddressError = null;
                    }
                } else {
                    deliveryAddressError = null;
                }

                if ((dirty & 0x18010L) != 0L) {
                    LiveData descriptionErrorData;
                    if (errorFields != null) {
                        descriptionErrorData = errorFields.description;
                    } else {
                        descriptionErrorData = null;
                    }

                    // Same pattern under id 4 (bit 0x10); the value becomes priceCard's subtitle.
                    updateLiveDataRegistration(4, descriptionErrorData);
                    if (descriptionErrorData != null) {
                        descriptionError = (String) descriptionErrorData.getValue();
                    } else {
                        descriptionError = null;
                    }
                } else {
                    descriptionError = null;
                }

                if ((dirty & 0x1c000L) != 0L) {
                    LiveData recipientErrorData;
                    if (errorFields != null) {
                        recipientErrorData = errorFields.recipient;
                    } else {
                        recipientErrorData = null;
                    }

                    // Id 14 (bit 0x4000); the value becomes totalCard's subtitle.
                    updateLiveDataRegistration(14, recipientErrorData);
                    if (recipientErrorData != null) {
                        recipientError = (String) recipientErrorData.getValue();
                    } else {
                        recipientError = null;
                    }
                } else {
                    recipientError = null;
                }
            } else {
                recipientError = null;
                descriptionError = null;
                deliveryAddressError = null;
            }

            // isBillingAddress is a plain call, not LiveData. It is re-evaluated only when bit 15
            // or 16 is set, and nothing observes it between passes.
            long billingAddressFlag = dirty & 0x18000L;
            if (billingAddressFlag != 0L) {
                boolean billingAddress;
                if (viewModel != null) {
                    billingAddress = viewModel.isBillingAddress();
                } else {
                    billingAddress = false;
                }

                if (billingAddressFlag != 0L) {
                    // Sets bit 18 or bit 17 in the local copy only; the dirtyFlags field is left
                    // unchanged.
                    dirty |= billingAddress ? 262144L : 131072L;
                }

                // Example: isBillingAddress() true gives 60 and false gives 30, and both cards get
                // the same limit. Without a view model the limit is 30, because billingAddress
                // defaults to false.
                characterCount = billingAddress ? 60 : 30;
            } else {
                characterCount = 0;
            }

            if ((dirty & 0x18008L) != 0L) {
                LiveData errorBoxVisibility;
                if (viewModel != null) {
                    errorBoxVisibility = viewModel.isErrorBoxVisible();
                } else {
                    errorBoxVisibility = null;
                }

                updateLiveDataRegistration(3, errorBoxVisibility);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or value gives
                // the summary root setVisible(false).
                errorBoxVisible = ViewDataBinding.safeUnbox(
                        errorBoxVisibility != null ? (Boolean) errorBoxVisibility.getValue() : null);
            } else {
                errorBoxVisible = false;
            }

            // 0x19820 groups the three inputFields values: bits 5, 11 and 12 plus bits 15 and 16.
            if ((0x19820L & dirty) != 0L) {
                FormFieldState inputFields;
                if (viewModel != null) {
                    inputFields = viewModel.inputFields;
                } else {
                    inputFields = null;
                }

                if ((dirty & 0x18020L) != 0L) {
                    LiveData deliveryAddressData;
                    if (inputFields != null) {
                        deliveryAddressData = inputFields.deliveryAddress;
                    } else {
                        deliveryAddressData = null;
                    }

                    // Id 5 (bit 0x20); the value goes to footer.setProvince and is the same field
                    // that deliveryCallback writes into.
                    updateLiveDataRegistration(5, deliveryAddressData);
                    if (deliveryAddressData != null) {
                        deliveryAddressValue = (String) deliveryAddressData.getValue();
                    } else {
                        deliveryAddressValue = null;
                    }
                } else {
                    deliveryAddressValue = null;
                }

                if ((dirty & 0x18800L) != 0L) {
                    LiveData recipientData;
                    if (inputFields != null) {
                        recipientData = inputFields.recipient;
                    } else {
                        recipientData = null;
                    }

                    // Id 11 (bit 0x800); feeds totalCard.setErrorText.
                    updateLiveDataRegistration(11, recipientData);
                    if (recipientData != null) {
                        recipientValue = (String) recipientData.getValue();
                    } else {
                        recipientValue = null;
                    }
                } else {
                    recipientValue = null;
                }

                if ((dirty & 0x19000L) != 0L) {
                    LiveData descriptionData;
                    if (inputFields != null) {
                        descriptionData = inputFields.description;
                    } else {
                        descriptionData = null;
                    }

                    // Id 12 (bit 0x1000); feeds priceCard.setErrorText.
                    updateLiveDataRegistration(12, descriptionData);
                    if (descriptionData != null) {
                        descriptionValue = (String) descriptionData.getValue();
                    } else {
                        descriptionValue = null;
                    }
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
                deliveryAddressValue = null;
                recipientValue = null;
            }

            if ((dirty & 0x18040L) != 0L) {
                LiveData newAddressData;
                if (viewModel != null) {
                    newAddressData = viewModel.isNewAddress();
                } else {
                    newAddressData = null;
                }

                updateLiveDataRegistration(6, newAddressData);
                // Null becomes false, so totalCard's root gets setVisible(false) until
                // isNewAddress holds true.
                newAddress = ViewDataBinding.safeUnbox(
                        newAddressData != null ? (Boolean) newAddressData.getValue() : null);
            } else {
                newAddress = false;
            }

            if ((dirty & 0x18100L) != 0L) {
                LiveData fullAddressEditableData;
                if (viewModel != null) {
                    fullAddressEditableData = viewModel.isFullAddressEditable();
                } else {
                    fullAddressEditableData = null;
                }

                updateLiveDataRegistration(8, fullAddressEditableData);
                if (fullAddressEditableData != null) {
                    // Kept boxed: a null here is passed on unchanged to
                    // footer.setIsBillingAddressRequired.
                    fullAddressEditable = (Boolean) fullAddressEditableData.getValue();
                } else {
                    fullAddressEditable = null;
                }
            } else {
                fullAddressEditable = null;
            }

            if ((dirty & 0x18200L) != 0L) {
                LiveData fullAddressSuggestionVisibleData;
                if (viewModel != null) {
                    fullAddressSuggestionVisibleData = viewModel.isFullAddressSuggestionVisible();
                } else {
                    fullAddressSuggestionVisibleData = null;
                }

                // Id 9 (bit 0x200); kept boxed and passed to footer.setIsEditable.
                updateLiveDataRegistration(9, fullAddressSuggestionVisibleData);
                if (fullAddressSuggestionVisibleData != null) {
                    fullAddressSuggestionVisible = (Boolean) fullAddressSuggestionVisibleData.getValue();
                } else {
                    fullAddressSuggestionVisible = null;
                }
            } else {
                fullAddressSuggestionVisible = null;
            }

            if ((dirty & 0x18400L) != 0L) {
                LiveData fullAddressConfirmedData;
                if (viewModel != null) {
                    fullAddressConfirmedData = viewModel.fullAddressConfirmed;
                } else {
                    fullAddressConfirmedData = null;
                }

                // Id 10 (bit 0x400). fullAddressConfirmed is read as a field of the view model,
                // not through a getter, and its value goes to footer.setCity.
                updateLiveDataRegistration(10, fullAddressConfirmedData);
                if (fullAddressConfirmedData != null) {
                    fullAddressConfirmed = (String) fullAddressConfirmedData.getValue();
                } else {
                    fullAddressConfirmed = null;
                }
            } else {
                fullAddressConfirmed = null;
            }
        } else {
            // These defaults never reach a view. Every setter below is guarded by a mask inside
            // 0x1df79, so none of them runs when this branch is taken.
            newAddress = false;
            descriptionError = null;
            deliveryAddressError = null;
            recipientError = null;
            characterCount = 0;
            descriptionValue = null;
            fullAddressSuggestionVisible = null;
            errorBoxVisible = false;
            fullAddressConfirmed = null;
            deliveryAddressValue = null;
            recipientValue = null;
            fullAddressEditable = null;
        }

        // 0x19000 means bit 12, 15 or 16.
        if ((0x19000L & dirty) != 0L) {
            priceCard.setErrorText(descriptionValue);
        }

        // Bit 0x10000 is only set by invalidateAll(), i.e. on the first full binding pass.
        boolean initialBinding = (0x10000L & dirty) != 0L;
        // Listeners, formatters, titles and hints are installed only on a pass that carries bit
        // 16. The old-listener fields still hold the listeners from the earlier pass at this point
        // and are updated only after all setters.
        if (initialBinding) {
            // Swaps the previous listener on priceCard for recipientCallback; recipientBinding is
            // null on the first pass.
            ViewDataBinding.setBindingInverseListener(priceCard, recipientBinding, recipientCallback);
            priceCard.setFormatter(descriptionListener);
            if (priceCard.iconView != null) priceCard.iconView.setVisibility(View.VISIBLE);
            priceCard.setTitle(getRoot().getResources().getString(StringResources.address_description));
            priceCard.setHint(getRoot().getResources().getString(StringResources.address_description_hint_text));
            // The autofill hint is set only when totalCard's textInput exists.
            if (totalCard.textInput != null) totalCard.textInput.setAutofillHints("personGivenName");
            totalCard.setTitle(getRoot().getResources().getString(StringResources.address_recipient));
            ViewDataBinding.setBindingInverseListener(totalCard, descriptionBinding, descriptionCallback);
            totalCard.setFormatter(suggestionCallback);
            footer.setShouldShowMapLink(Boolean.TRUE);
            footer.setAddressLine(getRoot().getResources().getString(StringResources.address_delivery_address));
            ViewDataBinding.setBindingInverseListener(footer, deliveryBinding, deliveryCallback);
            footer.setSuggestionModel(recipientListener);
            footer.setCountry(getRoot().getResources().getString(StringResources.address_delivery_address));
        }

        if ((dirty & 0x18010L) != 0L) {
            priceCard.setSubtitle(descriptionError);
        }

        if ((dirty & 0x18000L) != 0L) {
            // Both cards always get the same limit, derived from isBillingAddress above.
            priceCard.setMaxLength(characterCount);
            totalCard.setMaxLength(characterCount);
        }

        if ((dirty & 0x18800L) != 0L) {
            totalCard.setErrorText(recipientValue);
        }

        if ((dirty & 0x1c000L) != 0L) {
            totalCard.setSubtitle(recipientError);
        }

        if ((0x18040L & dirty) != 0L) {
            // The visibility of totalCard's root follows isNewAddress.
            BindingAdapters.setVisible(totalCard.getRoot(), newAddress);
        }

        if ((dirty & 0x18008L) != 0L) {
            // The visibility of summary's root follows isErrorBoxVisible.
            BindingAdapters.setVisible(summary.getRoot(), errorBoxVisible);
        }

        if ((dirty & 0x18020L) != 0L) {
            footer.setProvince(deliveryAddressValue);
        }

        if ((dirty & 0x18001L) != 0L) {
            footer.setPostalCode(deliveryAddressError);
        }

        if ((0x18100L & dirty) != 0L) {
            footer.setIsBillingAddressRequired(fullAddressEditable);
        }

        if ((0x18200L & dirty) != 0L) {
            footer.setIsEditable(fullAddressSuggestionVisible);
        }

        if ((dirty & 0x18400L) != 0L) {
            footer.setCity(fullAddressConfirmed);
        }

        // Done after the setters, so each setBindingInverseListener call above received the
        // listener from the earlier pass as its old value.
        if (initialBinding) {
            recipientBinding = recipientCallback;
            descriptionBinding = descriptionCallback;
            deliveryBinding = deliveryCallback;
        }

        // Child passes run last, after this pass has pushed its values into them, in the order
        // summary, totalCard, footer, priceCard.
        executeBindingsOn(summary);
        executeBindingsOn(totalCard);
        executeBindingsOn(footer);
        executeBindingsOn(priceCard);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the check of this binding's own flags is locked. The children are then asked in
        // turn, and the first one with pending work returns true.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (summary.hasPendingBindings()) {
            return true;
        } else if (totalCard.hasPendingBindings()) {
            return true;
        } else if (footer.hasPendingBindings()) {
            return true;
        } else if (priceCard.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Pending field bits can be dropped because bit 16 is in
            // every mask, so the full pass recomputes all of them.
            dirtyFlags = 65536L;
        }

        summary.invalidateAll();
        totalCard.invalidateAll();
        footer.invalidateAll();
        priceCard.invalidateAll();
        // Schedules executeBindings for the full pass.
        requestRebind();
    }

    // Marks the dirty bit of the observed field at localFieldId when the whole object changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        // A bit is set only for fieldId 0. Any other fieldId, or a localFieldId outside 0 to 14,
        // returns false and sets nothing. Example: localFieldId 14 sets 0x4000, which the 0x1c000
        // mask turns into a fresh totalCard subtitle.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the same owner to each child, so all of their LiveData observers follow one
        // lifecycle.
        super.setLifecycleOwner(owner);
        summary.setLifecycleOwner(owner);
        totalCard.setLifecycleOwner(owner);
        footer.setLifecycleOwner(owner);
        priceCard.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(AddressViewModel2 viewModel) {
        // The field is set before the lock is taken. Bit 15 (0x8000) is in every group mask, so
        // the next pass re-reads every value and re-registers every LiveData from the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32768L;
        }

        // 55 is the same variable id that setVariable accepts.
        notifyPropertyChanged(55);
        requestRebind();
    }

    static {
        // 8 is the view count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        String[] layouts = new String[]{"include_error_box", "include_checkout_input_box", "include_address_auto_match", "include_checkout_input_box"};
        int[] indexes = new int[]{2, 3, 4, 5};
        int[] layoutIds = new int[4];
        layoutIds[0] = LayoutIds.include_error_box;
        layoutIds[1] = LayoutIds.include_checkout_input_box;
        layoutIds[2] = LayoutIds.include_address_auto_match;
        layoutIds[3] = LayoutIds.include_checkout_input_box;

        // Index 1 is the ConstraintLayout slot holding the four includes. The two
        // include_checkout_input_box entries fill slots 3 and 5, which the constructor casts to
        // PaymentFormBinding.
        INCLUDES.setIncludes(1, layouts, indexes, layoutIds);
        INCLUDE_IDS = new SparseIntArray();
        INCLUDE_IDS.put(ResourceIds.btn_confirm, 6);
        // The progress bar id is read from the app's R class rather than from ResourceIds.
        INCLUDE_IDS.put(uk.co.ralvavio.nbrownapp.R.id.address_new_or_edit_progress_bar, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false.
        if (55 == variableId) {
            setViewModel((AddressViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
