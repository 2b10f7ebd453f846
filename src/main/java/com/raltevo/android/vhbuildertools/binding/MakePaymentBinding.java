/*
 * Binds a payment layout to a PaymentViewModel2 that must also be a PaymentAmountViewModel, and
 * coordinates four included layouts. Two LiveData values drive it. paymentBtnEnabledLive sets the
 * selected state of priceSection. The error-box flag of the card's billing-address input, together
 * with the card's invalid-field count, decides whether infoSection is shown. Setters and callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits
 * under lock, updates the matching views, then runs all four includes' pending bindings. Lifecycle
 * owner, invalidation and pending checks are passed on to the includes.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.address2.AddressViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.lifecycle.LiveData;
import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public class MakePaymentBinding extends PaymentMethodBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots, the same count mapBindings receives. The view in slot 1 hosts the four
        // includes, whose bindings land in slots 2 to 5 in the order of the layouts array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] layouts = new String[]{"include_error_box", "include_payment_card", "include_info_box", "item_make_a_payment_choose_amount_continue"};
        int[] layoutIds = new int[]{com.raltevo.android.vhbuildertools.resources3.LayoutIds.include_error_box, com.raltevo.android.vhbuildertools.resources3.LayoutIds.include_payment_card, com.raltevo.android.vhbuildertools.resources3.LayoutIds.include_info_box, com.raltevo.android.vhbuildertools.resources3.LayoutIds.item_make_a_payment_choose_amount_continue};
        sIncludes.setIncludes(1, layouts, new int[]{2, 3, 4, 5}, layoutIds);
        // These ids map to slots 6 to 11, which the constructor reads as the toolbar, back button,
        // title, close button, scroll container and info box view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.toolbar, 6);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.iv_back_button, 7);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.tv_title, 8);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.iv_close_button, 9);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.scroll_container, 10);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.resources3.ResourceIds.layout_order_info_box, 11);
    }

    /**
     * Bits 1 and 4 mark changes in the two observed LiveData values, and 2, 8, 16 and 32 mark
     * changes reported for the other local fields. 64 marks a new view model and 128 a full
     * refresh. 256 and 512 are set only inside executeBindings, to record whether the error-box
     * flag was false or true.
     */
    public long mDirtyFlags;

    public MakePaymentBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 12, MakePaymentBinding.sIncludes, MakePaymentBinding.sViewsWithIds));
    }

    private MakePaymentBinding(DataBindingComponent component, View root, Object[] binds) {
        // Six local fields are reserved, matching ids 0 to 5 in onFieldChange.
        super(component, root, 6, (ImageView) binds[7], (ImageView) binds[9], (BagBannerBinding) binds[4], (ProductActionsBinding) binds[5], (FilterToggleBinding) binds[2], (CloseableInfoBoxView) binds[11], (CheckoutSectionsBinding) binds[3], (LinearLayout) binds[1], (ScrollView) binds[10], (ConstraintLayout) binds[6], (TextView) binds[8]);
        // invalidateAll at the end of the constructor replaces this with 128.
        this.mDirtyFlags = -1L;
        // Each of the four included bindings becomes a child of this one; empty slots are skipped.
        ViewDataBinding included = this.titleText;
        if (included != null) {
            setContainedBinding(included);
        }
        included = this.priceSection;
        if (included != null) {
            setContainedBinding(included);
        }
        included = this.infoSection;
        if (included != null) {
            setContainedBinding(included);
        }
        included = this.actionSection;
        if (included != null) {
            setContainedBinding(included);
        }
        this.contentLayout.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PaymentViewModel2 vm = this.viewModel;
        Boolean paymentBtnEnabled;
        PaymentCardViewModel cardState;
        boolean errorBoxVisible;
        // 197 is 128+64+4+1: every value read is skipped unless there is a full refresh, a new
        // view model or a change in one of the two observed LiveData values.
        if ((197L & flags) != 0L) {
            // 193 is 128+64+1. The enabled flag stays a nullable Boolean and is handed to
            // setSelected without unboxing.
            if ((flags & 193L) != 0L) {
                LiveData paymentBtnEnabledLive;
                if (vm != null) {
                    paymentBtnEnabledLive = vm.paymentBtnEnabledLive;
                } else {
                    paymentBtnEnabledLive = null;
                }

                this.updateLiveDataRegistration(0, paymentBtnEnabledLive);
                if (paymentBtnEnabledLive != null) {
                    paymentBtnEnabled = (Boolean) paymentBtnEnabledLive.getValue();
                } else {
                    paymentBtnEnabled = null;
                }
            } else {
                paymentBtnEnabled = null;
            }

            // 196 is 128+64+4. The chain vm → cardViewState → billAddressInput →
            // isErrorBoxVisible() is null-checked at each step, and a break anywhere leaves no
            // LiveData registered and the flag false.
            long cardFlags = flags & 196L;
            if (cardFlags != 0L) {
                if (vm != null) {
                    cardState = vm.cardViewState;
                } else {
                    cardState = null;
                }

                AddressViewModel2 billAddress;
                if (cardState != null) {
                    billAddress = cardState.billAddressInput;
                } else {
                    billAddress = null;
                }

                LiveData errorBoxVisibleLive;
                if (billAddress != null) {
                    errorBoxVisibleLive = billAddress.isErrorBoxVisible();
                } else {
                    errorBoxVisibleLive = null;
                }

                // Registering again on each such pass lets the observer follow a replaced view
                // model or card state.
                this.updateLiveDataRegistration(2, errorBoxVisibleLive);
                errorBoxVisible = ViewDataBinding.safeUnbox(errorBoxVisibleLive != null ? (Boolean) errorBoxVisibleLive.getValue() : null);
                // Records the result as bit 512 (visible) or 256 (hidden), so the invalid-field
                // count below is computed only while the error box is visible.
                if (cardFlags != 0L) {
                    if (errorBoxVisible) {
                        flags |= 512L;
                    } else {
                        flags |= 256L;
                    }
                }
            } else {
                errorBoxVisible = false;
                cardState = null;
            }
        } else {
            paymentBtnEnabled = null;
            errorBoxVisible = false;
            cardState = null;
        }

        boolean manyInvalidFields;
        if ((512L & flags) != 0L) {
            // With no card state the count is taken as 0. Example: 3 invalid fields gives true,
            // while 1 or 0 gives false.
            int invalidFields = cardState != null ? cardState.countInvalidFields() : 0;
            manyInvalidFields = true;
            if (invalidFields <= 1) {
                manyInvalidFields = false;
            }
        } else {
            manyInvalidFields = false;
        }

        long infoBoxFlags = 196L & flags;
        // The ternary binds after &&, so the info box shows only when the error box is visible and
        // more than one field is invalid. Example: visible with 2 invalid fields shows it; visible
        // with 1, or not visible at all, hides it.
        boolean showInfoBox = infoBoxFlags != 0L && errorBoxVisible ? manyInvalidFields : false;

        // Bit 128 appears only after invalidateAll, so these constant strings and the hidden state
        // are applied on a full refresh and not on every data change.
        if ((flags & 128L) != 0L) {
            this.titleText.bindText(this.getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.make_a_payment_info));
            this.priceSection.setTitle(this.getRoot().getResources().getString(com.raltevo.android.vhbuildertools.resources3.StringResources.use_this_card));
            this.priceSection.setVisible(Boolean.FALSE);
        }

        // Same mask as the read above, so a skipped read never overwrites the selection with null.
        if ((flags & 193L) != 0L) {
            this.priceSection.setSelected(paymentBtnEnabled);
        }

        // Uses 196, the mask under which errorBoxVisible was computed.
        if (infoBoxFlags != 0L) {
            BindingAdapters.setVisible(this.infoSection.getRoot(), showInfoBox);
        }

        // 192 is 128+64, so actionSection gets the view model only when it is replaced or on a
        // full refresh.
        if ((flags & 192L) != 0L) {
            this.actionSection.setViewModel(vm);
        }

        // Runs on every pass, whatever the flags, so each include flushes its own pending updates.
        executeBindingsOn(this.infoSection);
        executeBindingsOn(this.actionSection);
        executeBindingsOn(this.titleText);
        executeBindingsOn(this.priceSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in any include makes the whole binding report pending.
        if (this.infoSection.hasPendingBindings()) {
            return true;
        } else if (this.actionSection.hasPendingBindings()) {
            return true;
        } else if (this.titleText.hasPendingBindings()) {
            return true;
        } else if (this.priceSection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 128 on its own is part of every mask in
            // executeBindings.
            mDirtyFlags = 128L;
        }

        this.infoSection.invalidateAll();
        this.actionSection.invalidateAll();
        this.titleText.invalidateAll();
        this.priceSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 2^n, from 0→1 up to 5→32. Only fieldId 0 counts as a change;
        // other fieldIds and unknown ids return false.
        switch (localFieldId) {
            case 0: {
                LiveData paymentBtnEnabledLive = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                CheckoutSectionsBinding amountContinueBinding = (CheckoutSectionsBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                LiveData errorBoxVisibleLive = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                BagBannerBinding errorBoxBinding = (BagBannerBinding) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                ProductActionsBinding paymentCardBinding = (ProductActionsBinding) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            }
            case 5: {
                FilterToggleBinding infoBoxBinding = (FilterToggleBinding) object;
                if (fieldId != 0) {
                    return false;
                }

                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The includes each take the same owner, so their own LiveData observers start and stop
        // with this binding's owner.
        super.setLifecycleOwner(owner);
        this.infoSection.setLifecycleOwner(owner);
        this.actionSection.setLifecycleOwner(owner);
        this.titleText.setLifecycleOwner(owner);
        this.priceSection.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(PaymentViewModel2 vm) {
        // The cast requires vm to be a PaymentAmountViewModel or null; any other PaymentViewModel2
        // throws ClassCastException here, before the dirty bit is set.
        this.viewModel = (PaymentAmountViewModel) vm;
        synchronized (this) {
            // 0x40 is bit 64, which makes both LiveData values be read and registered again from
            // the new model.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 55 is accepted; any other id returns false.
        if (55 == variableId) {
            setViewModel((PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
