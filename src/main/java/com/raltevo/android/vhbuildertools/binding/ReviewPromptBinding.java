package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import com.raltevo.android.vhbuildertools.home.PromptState;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.sk.BindingAdapters;

import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt;
import uk.co.ralvavio.nbrownapp.ui.CustomViewPager;

/**
 * Shows the tab layout according to the isLoading value of the prompt state.
 */
public class ReviewPromptBinding extends ReviewsFragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 1 means isLoading changed, bit 2 means a new view model, bit 4 means rebind all.
     */
    public long dirtyFlags;

    // Views without binding expressions, mapped to their slot in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.searchBoxCompose, 2);
        sparseIntArray.put(ResourceIds.viewPager, 3);
        sparseIntArray.put(ResourceIds.home_fragment_review_prompt, 4);
    }

    public ReviewPromptBinding(com.raltevo.android.vhbuildertools.x5.e dataBindingComponent, @NonNull View view) {
        // Five slots: 0 the root, 1 the tab layout, and 2 to 4 from VIEWS_WITH_IDS.
        this(dataBindingComponent, view, com.raltevo.android.vhbuildertools.x5.n.m(view, 5, null, VIEWS_WITH_IDS));
    }

    private boolean onChangeViewModelIsLoading(com.raltevo.android.vhbuildertools.t6.k observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void d() {
        boolean z;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PromptState promptState = this.viewModel;
        long j2 = j & 7;
        if (j2 != 0) {
            // When there is no view model, null is registered, clearing the slot 0 subscription;
            // the tab layout then binds as false.
            com.raltevo.android.vhbuildertools.t6.k observableValue = promptState != null ? promptState.isLoading : null;
            v(0, observableValue);
            z = com.raltevo.android.vhbuildertools.x5.n.r(observableValue != null ? (Boolean) observableValue.d() : null);
        } else {
            z = false;
        }
        if (j2 != 0) {
            BindingAdapters.bindVisibility(this.tabLayout, z);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Replaces the flags with the rebind-all bit only.
            this.dirtyFlags = 4L;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelIsLoading((com.raltevo.android.vhbuildertools.t6.k) obj, i2);
    }

    @Override
    public final void setViewModel(PromptState promptState) {
        this.viewModel = promptState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        c(55);
        p();
    }

    private ReviewPromptBinding(com.raltevo.android.vhbuildertools.x5.e dataBindingComponent, View view, Object[] objArr) {
        // The slot order must match VIEWS_WITH_IDS: 4 the prompt, 2 the compose view, 3 the pager.
        super(dataBindingComponent, view, 1, (ReviewPrompt) objArr[4], (ComposeView) objArr[2], (TabLayout) objArr[1], (CustomViewPager) objArr[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tabLayout.setTag(null);
        u(view);
        k();
    }
}
