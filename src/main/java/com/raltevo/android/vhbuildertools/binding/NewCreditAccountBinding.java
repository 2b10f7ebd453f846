/*
 * Data binding for a credit-account screen that mirrors two LiveData values on the view model's
 * credit view state into a header's visibility and two text views. setViewModel, invalidateAll and
 * the LiveData callbacks record changes as bits in dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.credit3.CheckoutContent;
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class NewCreditAccountBinding extends RecyclerFragmentBinding {
    // Bits: 1 = showCreditPromotion, 2 = checkoutContent, 4 = view model, 8 = rebind everything
    public long dirtyFlags;
    /**
     * Maps view ids to slots 4 to 11 of the 12-entry array built by mapBindings; slots 0 to 3 are
     * not listed here and are left for mapBindings to fill.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.cl_credit_new_main, 4);
        VIEWS_WITH_IDS.put(ResourceIds.rl_credit_account_features, 5);
        VIEWS_WITH_IDS.put(ResourceIds.rv_credit_account_features, 6);
        VIEWS_WITH_IDS.put(ResourceIds.btn_credit_new_how_it_works, 7);
        VIEWS_WITH_IDS.put(ResourceIds.separator, 8);
        VIEWS_WITH_IDS.put(ResourceIds.tv_credit_rep_example_title, 9);
        VIEWS_WITH_IDS.put(ResourceIds.tv_credit_subject_to_status, 10);
        VIEWS_WITH_IDS.put(ResourceIds.btn_credit_t_and_c, 11);
    }

    public NewCreditAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEWS_WITH_IDS));
    }

    private NewCreditAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] allBindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, view, 2, (AppCompatButton)allBindings[7], (AppCompatButton)allBindings[11], (ConstraintLayout)allBindings[4], (RelativeLayout)allBindings[5], (RelativeLayout)allBindings[1], (RecyclerView)allBindings[6], (View)allBindings[8], (AppCompatTextView)allBindings[3], (AppCompatTextView)allBindings[9], (AppCompatTextView)allBindings[10], (AppCompatTextView)allBindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout)allBindings[0]).setTag(null);
        this.headerLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with 8, so the first executeBindings sees the
        // rebind-everything bit and fills every view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel2 viewModel = this.mViewModel;
        boolean showNewCreditHeader = false;
        String representativeExampleText = null;
        String newCreditHeaderText = null;
        // 15 covers all four bits; 13 is 1|4|8 and 14 is 2|4|8. For example, if only
        // checkoutContent changed, dirtyFlags is 2: 2 & 13 is 0 and 2 & 14 is 2, so only the two
        // texts are rebound.
        if ((dirtyFlags & 15L) != 0L) {
            PaymentCreditViewModel creditViewState = viewModel != null ? viewModel.creditViewState : null;
            androidx.lifecycle.LiveData showCreditPromotionLiveData = null;
            androidx.lifecycle.LiveData checkoutContentLiveData = null;
            if ((dirtyFlags & 13L) != 0L) {
                if (creditViewState != null) {
                    showCreditPromotionLiveData = creditViewState.getShowCreditPromotion();
                }
                this.updateLiveDataRegistration(0, showCreditPromotionLiveData);
                Boolean value = showCreditPromotionLiveData != null ? (Boolean) showCreditPromotionLiveData.getValue() : null;
                // safeUnbox turns a null value into false, so the header is hidden when the view
                // model, the state or the value is missing.
                showNewCreditHeader = androidx.databinding.ViewDataBinding.safeUnbox(value);
            }
            if ((dirtyFlags & 14L) != 0L) {
                if (creditViewState != null) {
                    checkoutContentLiveData = creditViewState.checkoutContent;
                }
                this.updateLiveDataRegistration(1, checkoutContentLiveData);
                CheckoutContent values = checkoutContentLiveData != null ? (CheckoutContent) checkoutContentLiveData.getValue() : null;
                CheckoutContent.NewCreditAccountContent newCreditAccountContent = values != null ? values.getNewCreditAccountContent() : null;
                // When any link in this chain is null, both strings stay null and the two text
                // views are given null text.
                if (newCreditAccountContent != null) {
                    representativeExampleText = newCreditAccountContent.getRepresentativeExample();
                    newCreditHeaderText = newCreditAccountContent.getNewCreditHeader();
                }
            }
        }
        if ((dirtyFlags & 13L) != 0L) {
            BindingAdapters.setVisible(this.headerLayout, showNewCreditHeader);
        }
        if ((dirtyFlags & 14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, representativeExampleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, newCreditHeaderText);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 for the
        // promotion flag and 1 for checkout content.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelCreditViewStateShowCreditPromotion((androidx.lifecycle.LiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelCreditViewStateCheckoutContent((androidx.lifecycle.LiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCreditViewStateShowCreditPromotion(androidx.lifecycle.LiveData observable, int fieldId) {
        // Only field id 0 marks the binding dirty; returning false for other ids leaves dirtyFlags
        // unchanged.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelCreditViewStateCheckoutContent(androidx.lifecycle.LiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public final void setViewModel(PaymentViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in both masks 13 and 14, so a new view model rebinds the header and both
            // texts and re-registers both LiveData observers.
            this.dirtyFlags |= 4L;
        }

        // Notifies listeners of property 55, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
