/*
 * Data binding for a loyalty card in which one LiveData, the view model's signInState, drives the
 * visibility of five views. In dirtyFlags, bit 0 marks a new state value, bit 1 a new view model
 * and bit 2 a full invalidation. executeBindings reads the state once, derives three booleans and
 * writes all five visibilities whenever any of these bits is set.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyViewModel;
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyState;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class LoyaltyCardBinding extends BaseLoyaltyCardBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray idMap = new SparseIntArray();
        viewIdMap = idMap;
        // Views without binding expressions are placed in slots 6 to 8 by resource id; mapBindings
        // is given 9 slots and no includes.
        idMap.put(ResourceIds.rv_loyalty, 6);
        idMap.put(ResourceIds.container_left_side, 7);
        idMap.put(ResourceIds.btn_join_loyalty, 8);
    }

    public LoyaltyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private LoyaltyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observer slot, used for signInState.
        super(bindingComponent, view, 1, (AppCompatButton) bindings[8], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (LinearLayoutCompat) bindings[7], (ConstraintLayout) bindings[1], (RecyclerView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.joinLoyaltyButton.setTag(null);
        this.differentBrandText.setTag(null);
        this.loyaltyInfoText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.notSignedInText.setTag(null);
        this.differentBrandSubtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean onDifferentBrand;
        boolean hasState;
        boolean notSignedIn;
        boolean lacksLoyalty;
        boolean showLoyaltyInfo;
        long flags;
        androidx.lifecycle.LiveData signInState;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoyaltyViewModel loyaltyViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change recomputes every value.
        if ((flags & 7) != 0) {
            if (loyaltyViewModel != null) {
                signInState = loyaltyViewModel.signInState;
            } else {
                signInState = null;
            }
            // Registers slot 0 for the current LiveData, or removes the observer when it is null.
            updateLiveDataRegistration(0, signInState);
            LoyaltyState loyaltyState = (LoyaltyState) (signInState != null ? (LoyaltyState) signInState.getValue() : null);
            if (loyaltyState == LoyaltyState.SIGNED_IN_ON_DIFFERENT_BRAND) {
                onDifferentBrand = true;
            } else {
                onDifferentBrand = false;
            }
            if (loyaltyState != null) {
                hasState = true;
            } else {
                hasState = false;
            }
            if (loyaltyState == LoyaltyState.NOT_SIGNED_IN) {
                notSignedIn = true;
            } else {
                notSignedIn = false;
            }
            // lacksLoyalty is also true for a null state, which is why hasState is ANDed in next.
            if (loyaltyState != LoyaltyState.SIGNED_IN_HAS_LOYALTY) {
                lacksLoyalty = true;
            } else {
                lacksLoyalty = false;
            }
            // Example: NOT_SIGNED_IN makes hasState and lacksLoyalty true, so the info text shows
            // with the join button and the not-signed-in text. SIGNED_IN_ON_DIFFERENT_BRAND shows
            // the info text and both different-brand views. Both null and SIGNED_IN_HAS_LOYALTY
            // hide all five views.
            showLoyaltyInfo = hasState & lacksLoyalty;
        } else {
            onDifferentBrand = false;
            hasState = false;
            showLoyaltyInfo = false;
            notSignedIn = false;
        }
        // Same mask as the compute step, so the false defaults of the else branch are never
        // written.
        if ((flags & 7) != 0) {
            BindingAdapters.setVisible(this.joinLoyaltyButton, notSignedIn);
            BindingAdapters.setVisible(this.differentBrandText, onDifferentBrand);
            BindingAdapters.setVisible(this.loyaltyInfoText, showLoyaltyInfo);
            BindingAdapters.setVisible(this.notSignedInText, notSignedIn);
            BindingAdapters.setVisible(this.differentBrandSubtitle, onDifferentBrand);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes mask 7, so the next pass recomputes everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and only a whole-value change (fieldId 0) sets the state bit.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(LoyaltyViewModel loyaltyViewModel) {
        // Sets bit 1 so the next pass reads signInState from the new view model.
        this.viewModel = loyaltyViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
}
