/*
 * Binds a LoyaltyViewModel to a loyalty sign-in banner, passing the view model's loggedIn LiveData
 * to setVisible for the info box. setViewModel and LiveData changes set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears those bits under the lock, re-registers the
 * LiveData in slot 0 and updates the info box. The constructor maps eight views, six of them
 * through the id table, clears tags and calls invalidateAll so the first pass runs.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.loyaltysignin.LoyaltyViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public class LoyaltySignInBannerBinding extends ViewModelButtonsBinding {
    /**
     * Ids of views without binding expressions, mapped to array slots 2 to 7; slot 0 is the root
     * and slot 1 the info box.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending change bits, guarded by this object's lock; their meaning is listed above
     * executeBindings.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.iv_loyalty_sign_in_banner, 2);
        sparseIntArray.put(ResourceIds.tv_you_need_to_be_signed_in, 3);
        sparseIntArray.put(ResourceIds.already_have_account, 4);
        sparseIntArray.put(ResourceIds.btn_sign_in_loyalty, 5);
        sparseIntArray.put(ResourceIds.no_account_no_problem, 6);
        sparseIntArray.put(ResourceIds.btn_create_account_loyalty, 7);
    }

    public LoyaltySignInBannerBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots are mapped; the private constructor casts each to the widget type the
        // superclass expects.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private boolean onChangeViewModelIsLoggedIn(androidx.lifecycle.LiveData observableValue, int i) {
        // Only field id 0, the whole-value change of the LiveData, marks bit 1 and returns true.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    // Dirty bits: 1 = login state changed, 2 = view model set, 4 = invalidate all.
    @Override
    public void executeBindings() {
        long j;
        boolean zR;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoyaltyViewModel loyaltyViewModel = this.viewModel;
        // 7 combines bits 1, 2 and 4, so a login change, a new view model or invalidateAll each
        // lead to reading loggedIn and updating the info box.
        long j2 = j & 7;
        if (j2 != 0) {
            androidx.lifecycle.LiveData observableValueIsLoggedIn = loyaltyViewModel != null ? loyaltyViewModel.loggedIn : null;
            updateLiveDataRegistration(0, observableValueIsLoggedIn);
            // A missing view model, a null LiveData or a null value all yield false, so setVisible
            // receives false.
            zR = ViewDataBinding.safeUnbox(observableValueIsLoggedIn != null ? (Boolean) observableValueIsLoggedIn.getValue() : null);
        } else {
            zR = false;
        }
        if (j2 != 0) {
            BindingAdapters.setVisible(this.infoBox, zR);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside the mask 7 tested in executeBindings, so this forces a full pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelIsLoggedIn((androidx.lifecycle.LiveData) obj, i2);
    }

    @Override
    public void setViewModel(@Nullable LoyaltyViewModel loyaltyViewModel) {
        this.viewModel = loyaltyViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 55 is the view model's variable id, the same one matched in setVariable.
        notifyPropertyChanged(55);
        requestRebind();
    }

    private LoyaltySignInBannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (AppCompatTextView) objArr[4], (AppCompatButton) objArr[7], (AppCompatButton) objArr[5], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[3], (CloseableInfoBoxView) objArr[1]);
        // Every bit is marked pending until invalidateAll, called below, replaces the flags with
        // 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.infoBox.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((LoyaltyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
