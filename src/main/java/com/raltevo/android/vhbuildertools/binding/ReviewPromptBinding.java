/*
 * Data-binding class that shows or hides a TabLayout using the visibleState LiveData of a
 * PromptState. In dirtyFlags, bit 1 is set when visibleState changes, bit 2 when a new PromptState
 * is set and bit 4 on invalidateAll. executeBindings takes the bits under lock, re-registers the
 * LiveData and passes the unboxed boolean to BindingAdapters.setVisible. The compose search box,
 * view pager and review prompt views are handed to the superclass without any bindings.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import com.raltevo.android.vhbuildertools.home.PromptState;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt;
import uk.co.ralvavio.nbrownapp.ui.CustomViewPager;

public class ReviewPromptBinding extends ReviewsFragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    // Views without binding expressions, mapped to their slot in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.searchBoxCompose, 2);
        sparseIntArray.put(ResourceIds.viewPager, 3);
        // Slots 2 to 4 are set here; slot 0 is the root and slot 1 the tab layout, whose tags the
        // constructor clears.
        sparseIntArray.put(ResourceIds.home_fragment_review_prompt, 4);
    }

    public ReviewPromptBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 slots, one for each indexed view from 0 to 4.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    /**
     * Handles field 0, which executeBindings registers to visibleState; property id 0 sets bit 1
     * and returns true, and any other id is ignored.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean z;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PromptState promptState = this.mViewModel;
        // Mask 7 covers all bits; for example, setViewModel gives j = 2 and invalidateAll gives j
        // = 4, both nonzero, so the observer moves to the current PromptState's LiveData.
        long j2 = j & 7;
        if (j2 != 0) {
            androidx.lifecycle.LiveData observableValue = promptState != null ? promptState.visibleState : null;
            updateLiveDataRegistration(0, observableValue);
            // safeUnbox gives false when the PromptState is null or visibleState holds null.
            z = androidx.databinding.ViewDataBinding.safeUnbox(observableValue != null ? (Boolean) observableValue.getValue() : null);
        } else {
            z = false;
        }
        if (j2 != 0) {
            BindingAdapters.setVisible(this.tabLayout, z);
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
            // 4 falls inside mask 7, so the next pass refreshes the tab layout.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelIsLoading((androidx.lifecycle.LiveData) obj, i2);
    }

    @Override
    public final void setViewModel(PromptState promptState) {
        this.mViewModel = promptState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    private ReviewPromptBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the number of observed fields, matching slot 0 used for visibleState.
        super(dataBindingComponent, view, 1, (ReviewPrompt) objArr[4], (ComposeView) objArr[2], (TabLayout) objArr[1], (CustomViewPager) objArr[3]);
        // Every bit is set here, and invalidateAll then narrows it to 4 and requests the first
        // rebind.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PromptState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
