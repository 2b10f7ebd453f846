/*
 * Data binding for the payment amount screen. It maps ten views, two of them included layouts, and
 * turns view model LiveData and fixed resources into calls on the two included bindings.
 * Observed-field callbacks and setViewModel set bits in dirtyFlags under the object lock;
 * executeBindings takes and clears those bits, then runs only the branches whose masks match.
 * Invalidation, pending-binding checks and the lifecycle owner are forwarded to both included
 * bindings, so they refresh together with this one.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel;
import com.raltevo.android.vhbuildertools.resources3.ColorIds;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.resources3.StringResources;

public class MakePaymentAmountBinding extends InputFieldBindingBase {

    /**
     * Bits: 0x1 and 0x8 come from observed-field slots 0 and 3, 0x2 from the payment-button
     * LiveData, 0x4 from the Google Pay LiveData, 0x10 from setViewModel and 0x20 from
     * invalidateAll. 0x1 and 0x8 match no branch mask, so those changes lead only to executing the
     * included bindings.
     */
    public long dirtyFlags;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseViewIds;

    static {
        // Ten slots in total. Slot 0 is the root, whose includes fill slots 1 and 2, and
        // sparseViewIds places seven views by id in slots 3 to 9; the constructor casts by these
        // same slot numbers.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0,
                new String[] {"include_info_box", "item_make_a_payment_choose_amount_continue"},
                new int[] {1, 2},
                new int[] {LayoutIds.include_info_box,
                        LayoutIds.item_make_a_payment_choose_amount_continue}
        );
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(ResourceIds.toolbar, 3);
        sparseViewIds.put(ResourceIds.iv_back_button, 4);
        sparseViewIds.put(ResourceIds.tv_title, 5);
        sparseViewIds.put(ResourceIds.iv_close_button, 6);
        sparseViewIds.put(ResourceIds.ll_amount, 7);
        sparseViewIds.put(ResourceIds.tv_currency, 8);
        sparseViewIds.put(ResourceIds.et_other_amount, 9);
    }

    public MakePaymentAmountBinding(androidx.databinding.DataBindingComponent datapDatabindingComponent, @NonNull View view) {
        this(datapDatabindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(datapDatabindingComponent, view, 10, includedLayouts, sparseViewIds));
    }

    private MakePaymentAmountBinding(androidx.databinding.DataBindingComponent datapDatabindingComponent, View view, Object[] objArr) {
        // The 4 is the number of observed-field slots, matching cases 0 to 3 in onFieldChange.
        super(datapDatabindingComponent, view, 4, (EditText) objArr[9], (ImageView) objArr[4],
                (ImageView) objArr[6], (ProductActionsBinding) objArr[2], (BagBannerBinding) objArr[1],
                (LinearLayout) objArr[7], (ConstraintLayout) objArr[3], (TextView) objArr[8],
                (TextView) objArr[5]);
        // All bits stay set until invalidateAll, called last, replaces them with 0x20.
        this.dirtyFlags = -1L;
        // The included bindings are registered as contained so the framework treats them as
        // children of this binding.
        androidx.databinding.ViewDataBinding viewDataBindingLocal = this.titleBinding;
        if (viewDataBindingLocal != null) {
            setContainedBinding(viewDataBindingLocal);
        }
        androidx.databinding.ViewDataBinding viewDataBindingLocalOne = this.footerBinding;
        if (viewDataBindingLocalOne != null) {
            setContainedBinding(viewDataBindingLocalOne);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child checks run outside the lock; pending work in either included binding also
        // makes this binding report pending.
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any bits already set are replaced by the single full-refresh
            // bit, which every branch mask in executeBindings includes.
            this.dirtyFlags = 0x20L;
        }
        this.footerBinding.invalidateAll();
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Each case index is an observed-field slot, such as the ones passed to
        // updateLiveDataRegistration; an unknown index reports no change.
        switch (index) {
            case 0:
                return onChangeInputLayout((BagBannerBinding) object, fieldId);
            case 1:
                return onChangePaymentBtnEnabledLive((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeGPayAvailableLive((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeFooterBinding((ProductActionsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInputLayout(BagBannerBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaymentBtnEnabledLive(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGPayAvailableLive(androidx.lifecycle.LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterBinding(ProductActionsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding the owner lets the included bindings observe their own LiveData under the
        // same lifecycle.
        this.footerBinding.setLifecycleOwner(owner);
        this.titleBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(@Nullable PaymentAmountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // 55 is the same variable id that setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel2 paymentAmountVM = this.viewModel;
        Boolean isGpayAvailable = null;
        Boolean paymentBtnEnable = null;
        androidx.lifecycle.LiveData _paymentBtnEnabledLive = null;
        androidx.lifecycle.LiveData _gPayAvailableLive = null;
        // 0x32: button-enabled state changed, 0x34: Google Pay availability changed
        if ((0x36 & j) != 0) {
            // Worked example: setViewModel sets 0x10. Both 0x10 & 0x32 and 0x10 & 0x34 are
            // nonzero, so both LiveData are fetched from the new model and re-registered. A
            // payment-button change sets only 0x2, which matches 0x32 but not 0x34, so Google Pay
            // availability is left as it was.
            if ((j & 0x32) != 0) {
                if (paymentAmountVM != null) {
                    _paymentBtnEnabledLive = paymentAmountVM.paymentBtnEnabledLive;
                }
                // Registering slot 1 with null, when the model is absent, drops the earlier
                // observer, and paymentBtnEnable then stays null.
                updateLiveDataRegistration(1, _paymentBtnEnabledLive);
                if (_paymentBtnEnabledLive != null) {
                    paymentBtnEnable = (Boolean) _paymentBtnEnabledLive.getValue();
                }
            }
            if ((j & 0x34) != 0) {
                if (paymentAmountVM != null) {
                    _gPayAvailableLive = paymentAmountVM.isGPayAvailableLive();
                }
                updateLiveDataRegistration(2, _gPayAvailableLive);
                if (_gPayAvailableLive != null) {
                    isGpayAvailable = (Boolean) _gPayAvailableLive.getValue();
                }
                // safeUnbox turns a missing value into false, so setVisible receives false rather
                // than null.
                isGpayAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isGpayAvailable);
            }
        }
        if ((j & 0x32) != 0) {
            this.titleBinding.setSelected(paymentBtnEnable);
        }
        // The texts and the colour come from resources, so they are reapplied only on a full
        // refresh (0x20), not when the view model or its LiveData change.
        if ((j & 0x20) != 0) {
            this.titleBinding.setTitle(getRoot().getResources().getString(StringResources.pay_by_card));
            this.titleBinding.setCount(getRoot().getContext().getColor(ColorIds.background_grey));
            this.footerBinding.bindText(getRoot().getResources().getString(StringResources.make_a_payment_info));
        }
        if ((j & 0x34) != 0) {
            this.titleBinding.setVisible(isGpayAvailable);
        }
        // Runs any pending bindings of the included layouts now, so they update in the same pass
        // as this one.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.titleBinding);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 55, telling the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PaymentAmountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
