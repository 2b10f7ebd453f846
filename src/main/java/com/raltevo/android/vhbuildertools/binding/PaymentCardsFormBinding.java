/*
 * Binds a checkout payment form to a PaymentViewModel2 through a dirty-bit scheme: each observed
 * LiveData and the view model itself own one bit in dirtyFlags. executeBindings() recomputes and
 * pushes only the views whose mask overlaps the bits collected since the last pass. LiveData
 * changes arrive through onFieldChange(), which sets their bit under the object lock;
 * setViewModel() and invalidateAll() do the same with bits 0x10000 and 0x20000. A pass runs in two
 * phases, where the second reads extra LiveData only when temporary bits set in the first phase
 * say it matters, and then it cascades into six included section bindings. Two inverse listeners
 * carry the check boxes' state back into the view model's MutableLiveData.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.address2.AddressViewModel2;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel;
import com.raltevo.android.vhbuildertools.payment3.ToggleStateHolder;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public class PaymentCardsFormBinding extends CheckoutSectionsBinding   {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdToIndex;

    static {
        // Thirteen slots, one for each bound view or included layout that mapBindings() finds; the
        // casts in the private constructor read these same indices.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        includeBindings = includedLayouts;
        // Includes directly under the root (index 0) go to slots 6 and 11; the names, slots and
        // layout ids are parallel arrays and must stay aligned.
        includedLayouts.setIncludes(0, new String[]{"include_layout_pay_by_card_checkbox", "include_layout_gpay_checkbox"}, new int[]{6, 11}, new int[]{LayoutIds.include_layout_pay_by_card_checkbox, LayoutIds.include_layout_gpay_checkbox});
        // Includes nested in the view at slot 1 fill slots 7 to 10, in the same parallel-array
        // form.
        includedLayouts.setIncludes(1, new String[]{"include_payment_new_card", "include_payment_card_details", "include_payment_billing_address_new", "include_payment_billing_address_saved"}, new int[]{7, 8, 9, 10}, new int[]{LayoutIds.include_payment_new_card, LayoutIds.include_payment_card_details, LayoutIds.include_payment_billing_address_new, LayoutIds.include_payment_billing_address_saved});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // This view is found by plain resource id rather than by tag, and mapBindings() stores it
        // in slot 12.
        sparseIntArray.put(ResourceIds.layout_payment_card_info_box, 12);
    }

    /**
     * Created once per binding and attached to the first check box only when bit 0x20000 is dirty,
     * that is, after invalidateAll().
     */
    public final PayByCardToggleListener payByCardListener;

    public final GpayToggleListener gpayListener;

    /**
     * Holds one bit for each reason to rebind: bits 0 to 15 for local field ids 0 to 15, 0x10000
     * for a new view model and 0x20000 for invalidateAll(). Bits above 0x20000 are set only on the
     * local copy inside executeBindings(), apart from the transient -1 in the constructor. It is
     * read and written under the object's lock.
     */
    public long dirtyFlags;

    public PaymentCardsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() walks root once and fills a 13-slot array using includeBindings and
        // viewIdToIndex; the private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includeBindings, viewIdToIndex));
    }

    private PaymentCardsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local field ids and matches cases 0 to 15 in onFieldChange(); the
        // slot indices below must match the static include table.
        super(
                bindingComponent,
                root,
                16,
                (AppCompatCheckBox) bindings[3],
                (AppCompatCheckBox) bindings[4],
                (ConstraintLayout) bindings[2],
                (CloseableInfoBoxView) bindings[5],
                (ButtonContainerBinding) bindings[11],
                (LinearLayoutCompat) bindings[1],
                (ButtonLayoutBindingBase) bindings[6],
                (ActionButtonsBinding) bindings[9],
                (ReviewHeaderBinding) bindings[10],
                (OrderSummaryBinding) bindings[8],
                (CloseableInfoBoxView) bindings[12],
                (ActionButtonBinding2) bindings[7]
        );
        payByCardListener = new PayByCardToggleListener();
        gpayListener = new GpayToggleListener();
        // All bits are set here until invalidateAll() at the end of the constructor replaces the
        // value with 0x20000.
        dirtyFlags = -1L;

        // Clears the tags that mapBindings() used to locate these views.
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        contentLayout.setTag(null);
        firstInfoBox.setTag(null);
        // Each included binding that exists is linked to this one as a contained child.
        androidx.databinding.ViewDataBinding viewDataBinding = headerSection;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        optionsLayout.setTag(null);
        viewDataBinding = summarySection;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }

        viewDataBinding = paymentSection;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }

        viewDataBinding = deliverySection;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }

        viewDataBinding = promoSection;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }

        viewDataBinding = footerSection;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        // Slot 0 is the root view itself.
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) bindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; 0x20000 is part of every view mask in executeBindings(), so
        // every view is pushed once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a LiveData change that lands during this pass sets
        // a fresh bit and is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works from a single view model reference.
        PaymentViewModel2 viewModel = this.viewModel;
        PaymentCardViewModel cardViewModel;
        boolean optionsCardSelectedValue;
        boolean isCardSelected;
        boolean billFaddressIsNotSelected;
        androidx.lifecycle.LiveData dpmVisibleLive;
        Boolean isDPMVisible;
        boolean isDPSelected;
        boolean isGpayAvailable;
        boolean gPayUnavailable;
        ToggleStateHolder dpmToggle;
        boolean isDPMVisibleValue;
        boolean showNewCardToggleValue;
        String billAddressValue;
        boolean billAddressIsSelected;

        // First phase: 0x327ee is the union of every bit whose value is read below (LiveData bits
        // plus 0x10000 and 0x20000); when none is set, all locals take their defaults in the final
        // else.
        if ((dirtyFlags & 0x327eeL) != 0L) {
            // Covers everything reached through cardViewState; 0x3278a is the outer mask without
            // the Google Pay bits 0x4, 0x20 and 0x40.
            if ((dirtyFlags & 0x3278aL) != 0L) {
                // read viewModel.cardViewModel
                if (viewModel != null) {
                    cardViewModel = viewModel.cardViewState;
                } else {
                    cardViewModel = null;
                }

                // The scd toggle group: its visibility under id 1 (bit 0x2) and its checked state
                // under id 9 (bit 0x200); the mask also holds the DPM visibility bit 0x8.
                if ((dirtyFlags & 0x3020aL) != 0L) {
                    // read cardViewModel.paymentSelectionInfo
                    ToggleStateHolder paymentSelectionInfo;
                    if (cardViewModel != null) {
                        paymentSelectionInfo = cardViewModel.getScdCheckBox();
                    } else {
                        paymentSelectionInfo = null;
                    }

                    // The mask includes 0x8 so that a DPM visibility change also re-reads this
                    // value, because the content layout combines both toggles.
                    long selectionVisibleFlags = dirtyFlags & 0x3000aL;
                    if (selectionVisibleFlags != 0L) {
                        // read cardViewModel.paymentSelectionInfo.visible
                        androidx.lifecycle.LiveData visible;
                        if (paymentSelectionInfo != null) {
                            visible = paymentSelectionInfo.isVisible();
                        } else {
                            visible = null;
                        }
                        // Registers the LiveData under local field id 1, so its changes return
                        // through onFieldChange() as bit 0x2; passing null drops any earlier
                        // registration under that id.
                        updateLiveDataRegistration(1, visible);
                        // A null source or a null value both end up in safeUnbox(), so a missing LiveData
                        // is treated like an unset value.
                        optionsCardSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
                        // Records the result as a transient bit, 0x200000 when visible and
                        // 0x100000 when hidden; the later steps test 0x100000 to decide whether
                        // DPM visibility must be read for the content layout.
                        if (selectionVisibleFlags != 0L) {
                            if (optionsCardSelectedValue) {
                                dirtyFlags |= 0x200000L;
                            } else {
                                dirtyFlags |= 0x100000L;
                            }
                        }
                    } else {
                        optionsCardSelectedValue = false;
                    }

                    if ((dirtyFlags & 0x30200L) != 0L) {
                        // read cardViewModel.paymentSelectionInfo.checked
                        androidx.lifecycle.LiveData checked;
                        if (paymentSelectionInfo != null) {
                            checked = paymentSelectionInfo.isChecked();
                        } else {
                            checked = null;
                        }
                        // Registered as id 9, so a change sets bit 0x200, which is the mask
                        // guarding the first check box's checked state.
                        updateLiveDataRegistration(9, checked);
                        isCardSelected = androidx.databinding.ViewDataBinding.safeUnbox(checked != null ? (Boolean) checked.getValue() : null);
                    } else {
                        isCardSelected = false;
                    }
                } else {
                    isCardSelected = false;
                    optionsCardSelectedValue = false;
                }

                // The saved billing address flag under id 7 (bit 0x80); the flag and its negation
                // drive two mutually exclusive section visibilities.
                if ((dirtyFlags & 0x30080L) != 0L) {
                    // read cardViewModel.isFullDefaultAddress
                    androidx.lifecycle.LiveData isFullDefaultAddress;
                    if (cardViewModel != null) {
                        isFullDefaultAddress = cardViewModel.isUseSavedBillAddress();
                    } else {
                        isFullDefaultAddress = null;
                    }
                    updateLiveDataRegistration(7, isFullDefaultAddress);
                    billAddressIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isFullDefaultAddress != null ? (Boolean) isFullDefaultAddress.getValue() : null);
                    billFaddressIsNotSelected = !billAddressIsSelected;
                } else {
                    billAddressIsSelected = false;
                    billFaddressIsNotSelected = false;
                }

                // The DPM toggle group: visibility under id 3 (bit 0x8) and checked state under id
                // 13 (bit 0x2000).
                if ((dirtyFlags & 0x32008L) != 0L) {
                    // read cardViewModel.dpmSelectionInfo
                    if (cardViewModel != null) {
                        dpmToggle = cardViewModel.getDpmCheckBox();
                    } else {
                        dpmToggle = null;
                    }

                    if ((dirtyFlags & 0x30008L) != 0L) {
                        // read cardViewModel.dpmSelectionInfo.visible
                        if (dpmToggle != null) {
                            dpmVisibleLive = dpmToggle.isVisible();
                        } else {
                            dpmVisibleLive = null;
                        }
                        updateLiveDataRegistration(3, dpmVisibleLive);
                        if (dpmVisibleLive != null) {
                            isDPMVisible = (Boolean) dpmVisibleLive.getValue();
                        } else {
                            isDPMVisible = null;
                        }
                        isDPMVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(isDPMVisible);
                        // Has an effect only when the scd toggle was found hidden in this same
                        // pass; it then sets transient 0x80000 or 0x40000.
                        if ((dirtyFlags & 0x100000L) != 0L) {
                            if (isDPMVisibleValue) {
                                dirtyFlags |= 0x80000L;
                            } else {
                                dirtyFlags |= 0x40000L;
                            }
                        }
                    } else {
                        dpmVisibleLive = null;
                        isDPMVisible = null;
                        isDPMVisibleValue = false;
                    }

                    if ((dirtyFlags & 0x32000L) != 0L) {
                        // read cardViewModel.dpmSelectionInfo.checked
                        androidx.lifecycle.LiveData checked;
                        if (dpmToggle != null) {
                            checked = dpmToggle.isChecked();
                        } else {
                            checked = null;
                        }
                        // Id 13 maps to bit 0x2000, the mask guarding the second check box's
                        // checked state.
                        updateLiveDataRegistration(13, checked);
                        isDPSelected = androidx.databinding.ViewDataBinding.safeUnbox(checked != null ? (Boolean) checked.getValue() : null);
                    } else {
                        isDPSelected = false;
                    }
                } else {
                    isDPSelected = false;
                    dpmToggle = null;
                    dpmVisibleLive = null;
                    isDPMVisible = null;
                    isDPMVisibleValue = false;
                }

                // The new-card header flag, id 10 (bit 0x400), controls the footer section's
                // visibility.
                if ((dirtyFlags & 0x30400L) != 0L) {
                    // read cardViewModel.isNewCardFormShown
                    androidx.lifecycle.LiveData isNewCardFormShown;
                    if (cardViewModel != null) {
                        isNewCardFormShown = cardViewModel.getShowNewCardHeader();
                    } else {
                        isNewCardFormShown = null;
                    }
                    updateLiveDataRegistration(10, isNewCardFormShown);
                    showNewCardToggleValue = androidx.databinding.ViewDataBinding.safeUnbox(isNewCardFormShown != null ? (Boolean) isNewCardFormShown.getValue() : null);
                } else {
                    showNewCardToggleValue = false;
                }

                // The confirmed billing address text, id 8 (bit 0x100), becomes a section title
                // and stays null when any link in
                // cardViewState.billAddressInput.fullAddressConfirmed is missing.
                if ((dirtyFlags & 0x30100L) != 0L) {
                    // read cardViewModel.billAddressViewModel.fullAddressConfirmed
                    AddressViewModel2 billAddressViewModel;
                    if (cardViewModel != null) {
                        billAddressViewModel = cardViewModel.billAddressInput;
                    } else {
                        billAddressViewModel = null;
                    }
                    androidx.lifecycle.LiveData fullAddressConfirmed;
                    if (billAddressViewModel != null) {
                        fullAddressConfirmed = billAddressViewModel.fullAddressConfirmed;
                    } else {
                        fullAddressConfirmed = null;
                    }
                    updateLiveDataRegistration(8, fullAddressConfirmed);
                    if (fullAddressConfirmed != null) {
                        billAddressValue = (String) fullAddressConfirmed.getValue();
                    } else {
                        billAddressValue = null;
                    }
                } else {
                    billAddressValue = null;
                }
            } else {
                billAddressValue = null;
                cardViewModel = null;
                showNewCardToggleValue = false;
                isDPSelected = false;
                isCardSelected = false;
                optionsCardSelectedValue = false;
                billAddressIsSelected = false;
                billFaddressIsNotSelected = false;
                dpmToggle = null;
                dpmVisibleLive = null;
                isDPMVisible = null;
                isDPMVisibleValue = false;
            }

            // Google Pay availability, id 2 (bit 0x4), is read when 0x4, 0x20 or 0x40 is dirty,
            // because the values registered under ids 5 and 6 matter only depending on it.
            if ((dirtyFlags & 0x30064L) != 0L) {
                // read viewModel.googlePayAvailable
                androidx.lifecycle.LiveData googlePayAvailable;
                if (viewModel != null) {
                    googlePayAvailable = viewModel.isGPayAvailableLive();
                } else {
                    googlePayAvailable = null;
                }
                updateLiveDataRegistration(2, googlePayAvailable);
                isGpayAvailable = androidx.databinding.ViewDataBinding.safeUnbox(googlePayAvailable != null ? (Boolean) googlePayAvailable.getValue() : null);

                // Transient 0x800000 (available) makes the second phase read the id-6 LiveData for
                // the info box; 0x400000 marks unavailable.
                if ((dirtyFlags & 0x30044L) != 0L) {
                    if (isGpayAvailable) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // Transient 0x1000000 (available) makes the second phase read the id-5 LiveData
                // for the options layout; when Google Pay is unavailable the layout is shown
                // regardless and 0x2000000 is set instead.
                long gPayUnavailableFlags = dirtyFlags & 0x30024L;
                if (gPayUnavailableFlags != 0L) {
                    gPayUnavailable = !isGpayAvailable;
                    if (gPayUnavailableFlags != 0L) {
                        if (!isGpayAvailable) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                } else {
                    gPayUnavailable = false;
                }
            } else {
                isGpayAvailable = false;
                gPayUnavailable = false;
            }
        } else {
            isGpayAvailable = false;
            billAddressValue = null;
            cardViewModel = null;
            showNewCardToggleValue = false;
            isDPSelected = false;
            isCardSelected = false;
            optionsCardSelectedValue = false;
            billAddressIsSelected = false;
            billFaddressIsNotSelected = false;
            dpmToggle = null;
            dpmVisibleLive = null;
            isDPMVisible = null;
            isDPMVisibleValue = false;
            gPayUnavailable = false;
        }

        boolean cardOptionsVisibleValue;
        boolean optionsGPaySelectedValue;
        int optionsDPMVisibility;
        // Second phase: 0x1900000 matches only if this pass found Google Pay available (0x1000000
        // or 0x800000) or the scd toggle hidden (0x100000), so the LiveData below is read only
        // when it can change a view.
        if ((dirtyFlags & 0x1900000L) != 0L) {
            // cardViewState is read again because the first phase leaves it null when only Google
            // Pay bits were dirty.
            if (viewModel != null) {
                cardViewModel = viewModel.cardViewState;
            }

            if ((dirtyFlags & 0x1000000L) != 0L) {
                // read cardViewModel.cardOptionsVisible
                androidx.lifecycle.LiveData cardOptionsVisible;
                if (cardViewModel != null) {
                    cardOptionsVisible = cardViewModel.optionsCardSelected;
                } else {
                    cardOptionsVisible = null;
                }
                updateLiveDataRegistration(5, cardOptionsVisible);
                cardOptionsVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(cardOptionsVisible != null ? (Boolean) cardOptionsVisible.getValue() : null);
            } else {
                cardOptionsVisibleValue = false;
            }

            if ((dirtyFlags & 0x800000L) != 0L) {
                // read cardViewModel.gPayInfoVisible
                androidx.lifecycle.LiveData gPayInfoVisible;
                if (cardViewModel != null) {
                    gPayInfoVisible = cardViewModel.optionsGPaySelected;
                } else {
                    gPayInfoVisible = null;
                }
                updateLiveDataRegistration(6, gPayInfoVisible);
                optionsGPaySelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(gPayInfoVisible != null ? (Boolean) gPayInfoVisible.getValue() : null);
            } else {
                optionsGPaySelectedValue = false;
            }

            // Repeats the DPM visibility read because the first phase reads it only under 0x30008,
            // while 0x100000 can come from bit 0x2 alone; the earlier boxed value is the fallback
            // when no LiveData is found.
            long dpmVisibilityFlags = dirtyFlags & 0x100000L;
            if (dpmVisibilityFlags != 0L) {
                // read cardViewModel.dpmSelectionInfo.visible
                if (cardViewModel != null) {
                    dpmToggle = cardViewModel.getDpmCheckBox();
                }
                if (dpmToggle != null) {
                    dpmVisibleLive = dpmToggle.isVisible();
                }
                updateLiveDataRegistration(3, dpmVisibleLive);
                isDPMVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(dpmVisibleLive != null ? (Boolean) dpmVisibleLive.getValue() : isDPMVisible);
                if (dpmVisibilityFlags != 0L) {
                    if (isDPMVisibleValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The standard View visibility constants: 0 is VISIBLE and 8 is GONE.
                optionsDPMVisibility = isDPMVisibleValue ? 0 : 8;
            } else {
                optionsDPMVisibility = 0;
            }
        } else {
            optionsGPaySelectedValue = false;
            cardOptionsVisibleValue = false;
            optionsDPMVisibility = 0;
        }

        // Example: scd hidden and DPM visible gives 0 (shown), and both hidden gives 8 (gone);
        // when the mask is clear the value is never applied.
        long contentLayoutFlags = dirtyFlags & 0x3000aL;
        // visible when the card selection is visible, otherwise follows the DPM visibility
        int contentLayoutVisibility = contentLayoutFlags != 0L ? optionsCardSelectedValue ? 0 : optionsDPMVisibility : 0;

        // The info box shows only when Google Pay is available and the id-6 value is true; the
        // value is forced to false otherwise, because it was read only under 0x800000.
        long infoBoxFlags = dirtyFlags & 0x30044L;
        if (infoBoxFlags == 0L || !isGpayAvailable) {
            optionsGPaySelectedValue = false;
        }

        // Example: Google Pay unavailable gives true; Google Pay available with the id-5 value
        // false gives false.
        long optionsLayoutFlags = dirtyFlags & 0x30024L;
        boolean optionsCardGPayValue;
        if (optionsLayoutFlags != 0L) {
            optionsCardGPayValue = gPayUnavailable ? true : cardOptionsVisibleValue;
        } else {
            optionsCardGPayValue = false;
        }

        // Writes only on a real difference, so a value that has just come from the box through
        // payByCardListener is not pushed back into it.
        if ((dirtyFlags & 0x30200L) != 0L) {
            CompoundButton firstCheckBox = this.firstCheckBox;
            if (firstCheckBox.isChecked() != isCardSelected) {
                firstCheckBox.setChecked(isCardSelected);
            }
        }

        // Visibility follows the scd toggle's visible value, which changes under bit 0x2 or the
        // base bits.
        if ((dirtyFlags & 0x30002L) != 0L) {
            BindingAdapters.setVisible(this.firstCheckBox, optionsCardSelectedValue);
        }

        // Installed only on a full invalidation; setListeners() wraps each inverse listener so
        // that every user toggle calls its onChange().
        if ((dirtyFlags & 0x20000L) != 0L) {
            CompoundButton firstCheckBox = this.firstCheckBox;
            androidx.databinding.InverseBindingListener payByCardListener = this.payByCardListener;
            if (payByCardListener == null) {
                firstCheckBox.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, payByCardListener);
            }
            CompoundButton secondCheckBox = this.secondCheckBox;
            androidx.databinding.InverseBindingListener gpayListener = this.gpayListener;
            if (gpayListener == null) {
                secondCheckBox.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, gpayListener);
            }
        }

        // Applies the same difference check to the second box, which is fed by the DPM checked
        // value.
        if ((dirtyFlags & 0x32000L) != 0L) {
            CompoundButton secondCheckBox = this.secondCheckBox;
            if (secondCheckBox.isChecked() != isDPSelected) {
                secondCheckBox.setChecked(isDPSelected);
            }
        }

        if ((dirtyFlags & 0x30008L) != 0L) {
            BindingAdapters.setVisible(this.secondCheckBox, isDPMVisibleValue);
        }

        if (contentLayoutFlags != 0L) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }

        if (infoBoxFlags != 0L) {
            BindingAdapters.setVisible(this.firstInfoBox, optionsGPaySelectedValue);
        }

        // A new view model or a full invalidation passes the view model to four of the six
        // included bindings; deliverySection and footerSection are not given it here.
        if ((dirtyFlags & 0x30000L) != 0L) {
            this.headerSection.setViewModel(viewModel);
            this.summarySection.setViewModel(viewModel);
            this.paymentSection.setViewModel(viewModel);
            this.promoSection.setViewModel(viewModel);
        }

        // Both sections are shown only while Google Pay is available.
        if ((dirtyFlags & 0x30004L) != 0L) {
            BindingAdapters.setVisible(this.headerSection.getRoot(), isGpayAvailable);
            BindingAdapters.setVisible(this.summarySection.getRoot(), isGpayAvailable);
        }

        if (optionsLayoutFlags != 0L) {
            BindingAdapters.setVisible(this.optionsLayout, optionsCardGPayValue);
        }

        // Exactly one of the two sections is shown: for example, a saved address value of true
        // hides paymentSection and shows deliverySection.
        if ((dirtyFlags & 0x30080L) != 0L) {
            BindingAdapters.setVisible(this.paymentSection.getRoot(), billFaddressIsNotSelected);
            BindingAdapters.setVisible(this.deliverySection.getRoot(), billAddressIsSelected);
        }

        if ((dirtyFlags & 0x30100L) != 0L) {
            this.deliverySection.setTitle(billAddressValue);
        }

        if ((dirtyFlags & 0x30400L) != 0L) {
            BindingAdapters.setVisible(this.footerSection.getRoot(), showNewCardToggleValue);
        }

        // Child bindings run after this binding has pushed their view model and visibility, so
        // they render the new state in this same pass.
        executeBindingsOn(this.summarySection);
        executeBindingsOn(this.footerSection);
        executeBindingsOn(this.promoSection);
        executeBindingsOn(this.paymentSection);
        executeBindingsOn(this.deliverySection);
        executeBindingsOn(this.headerSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks the binding's own flags under the lock first, then the children in the order
        // executeBindings() flushes them; the first pending one answers true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (summarySection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (promoSection.hasPendingBindings()) {
            return true;
        }
        if (paymentSection.hasPendingBindings()) {
            return true;
        }
        if (deliverySection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending field bits are dropped because 0x20000 alone
            // already matches every view mask in executeBindings().
            dirtyFlags = 131072L;
        }

        summarySection.invalidateAll();
        footerSection.invalidateAll();
        promoSection.invalidateAll();
        paymentSection.invalidateAll();
        deliverySection.invalidateAll();
        headerSection.invalidateAll();
        // Children are marked dirty before the rebind is requested, so the cascade at the end of
        // executeBindings() refreshes them too.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        // Case n routes to a handler that sets bit 1 << n (case 3 sets 0x8); the bit, not the
        // handler's name, is what links an id to its views, for example id 9 is the scd checked
        // LiveData and sets 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGpayCheckbox((ButtonContainerBinding) object, sourceId);
            case 1 :
                return onChangeCardViewModel((androidx.lifecycle.LiveData) object, sourceId);
            case 2 :
                return onChangeViewModelGooglePayAvailable((androidx.lifecycle.LiveData) object, sourceId);
            case 3 :
                return onChangeCardViewModelDpmSelectionInfoVisible((androidx.lifecycle.LiveData) object, sourceId);
            case 4 :
                return onChangeIncludeAddCardButton((ActionButtonBinding2) object, sourceId);
            case 5 :
                return onChangeCardViewModelPaymentSelectionInfoChecked((androidx.lifecycle.LiveData) object, sourceId);
            case 6 :
                return onChangeCardViewModelGPaySelectionInfoChecked((androidx.lifecycle.LiveData) object, sourceId);
            case 7 :
                return onChangeCardViewModelIsFullDefaultAddress((androidx.lifecycle.LiveData) object, sourceId);
            case 8 :
                return onChangeCardViewModelBilladdressviewmodelFullAddressConfirmed((androidx.lifecycle.LiveData) object, sourceId);
            case 9 :
                return onChangeCardViewModelPaymentSelectionInfoVisible((androidx.lifecycle.LiveData) object, sourceId);
            case 10 :
                return onChangeCardViewModelIsNewCardFormShown((androidx.lifecycle.LiveData) object, sourceId);
            case 11 :
                return onChangeIncludeActionButtons((ActionButtonsBinding) object, sourceId);
            case 12 :
                return onChangeIncludeReviewHeaderSection((ReviewHeaderBinding) object, sourceId);
            case 13 :
                return onChangeCardViewModelDpmSelectionInfoChecked((androidx.lifecycle.LiveData) object, sourceId);
            case 14 :
                return onChangeBase((ButtonLayoutBindingBase) object, sourceId);
            case 15 :
                return onChangeSummarySection((OrderSummaryBinding) object, sourceId);
        }
        // Unknown ids report no change, so no rebind follows.
        return false;
    }

    private boolean onChangeIncludeGpayCheckbox(ButtonContainerBinding includeGpayCheckbox, int fieldId) {
        // Reacts only to source id 0; returning true tells the base class that a rebind is needed,
        // and any other source id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000001L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModel(androidx.lifecycle.LiveData cardViewModel, int fieldId) {
        // Id 1 is where executeBindings() registers the scd toggle's visible LiveData, so this bit
        // drives the first check box's visibility and the content layout.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000002L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGooglePayAvailable(androidx.lifecycle.LiveData viewModelGooglePayAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000004L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelDpmSelectionInfoVisible(androidx.lifecycle.LiveData cardViewModelDpmSelectionInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000008L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAddCardButton(ActionButtonBinding2 includeAddCardButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000010L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelPaymentSelectionInfoChecked(androidx.lifecycle.LiveData cardViewModelPaymentSelectionInfoChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000020L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelGPaySelectionInfoChecked(androidx.lifecycle.LiveData cardViewModelGPaySelectionInfoChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000040L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelIsFullDefaultAddress(androidx.lifecycle.LiveData cardViewModelIsFullDefaultAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000080L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelBilladdressviewmodelFullAddressConfirmed(androidx.lifecycle.LiveData cardViewModelBillAddressViewModelFullAddressConfirmed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelPaymentSelectionInfoVisible(androidx.lifecycle.LiveData cardViewModelPaymentSelectionInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelIsNewCardFormShown(androidx.lifecycle.LiveData cardViewModelIsNewCardFormShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeActionButtons(ActionButtonsBinding includeActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00000800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeReviewHeaderSection(ReviewHeaderBinding includeReviewHeaderSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00001000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModelDpmSelectionInfoChecked(androidx.lifecycle.LiveData cardViewModelDpmSelectionInfoChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00002000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the other handlers, this one only records its bit; the view work happens in the next
     * executeBindings() pass.
     */
    private boolean onChangeBase(ButtonLayoutBindingBase base, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00004000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummarySection(OrderSummaryBinding summarySection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x00008000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class receives the owner first, and each included binding then receives the
        // same owner so that its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);

        summarySection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        promoSection.setLifecycleOwner(lifecycleOwner);
        paymentSection.setLifecycleOwner(lifecycleOwner);
        deliverySection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PaymentViewModel2 ViewModel) {
        // Bit 0x10000 is part of every first-phase mask, so a new view model makes the next pass
        // redo all view-model reads and re-register every LiveData.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        // 55 is also the only variable id that setVariable() accepts.
        notifyPropertyChanged(55);
        requestRebind();
    }

/**
 * Copies the first check box's state into cardViewState.getScdCheckBox().isChecked(); if any link
 * in that chain is null, the user's change is dropped without error.
 */
private class PayByCardToggleListener implements androidx.databinding.InverseBindingListener {
    @Override
    public final void onChange() {
        final PaymentCardsFormBinding vm = PaymentCardsFormBinding.this;
        boolean isSelected = vm.firstCheckBox.isChecked();

        PaymentViewModel2 paymentViewModel2 = vm.viewModel;
        if (paymentViewModel2 != null) {

            PaymentCardViewModel cardViewModel = paymentViewModel2.cardViewState;
            if (cardViewModel != null) {

                ToggleStateHolder cardSelectionInfoNullable = cardViewModel.getScdCheckBox();
                if (cardSelectionInfoNullable != null) {

                    androidx.lifecycle.MutableLiveData nullableIsSelected = cardSelectionInfoNullable.isChecked();
                    if (nullableIsSelected != null) {
                        // setValue() must run on the main thread; this listener is reached from
                        // the check box's change callback.
                        nullableIsSelected.setValue(isSelected);
                    }
                }
            }
        }
    }
}

/**
 * Performs the same write-back for the second check box into the DPM toggle's checked LiveData;
 * together with the difference check before setChecked(), this forms the two-way loop.
 */
private class GpayToggleListener implements androidx.databinding.InverseBindingListener {
    @Override
    public final void onChange() {
        final PaymentCardsFormBinding vm = PaymentCardsFormBinding.this;
        boolean isSelected = vm.secondCheckBox.isChecked();

        PaymentViewModel2 paymentViewModel2 = vm.viewModel;

        if (paymentViewModel2 != null) {

            PaymentCardViewModel cardViewModel = paymentViewModel2.cardViewState;
            if (cardViewModel != null) {

                ToggleStateHolder dpmInfo = cardViewModel.getDpmCheckBox();
                if (dpmInfo != null) {

                    androidx.lifecycle.MutableLiveData nullableIsSelected = dpmInfo.isChecked();
                    if (nullableIsSelected != null) {
                        nullableIsSelected.setValue(isSelected);
                    }
                }
            }
        }
    }
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 55 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (55 == variableId) {
            setViewModel((PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
