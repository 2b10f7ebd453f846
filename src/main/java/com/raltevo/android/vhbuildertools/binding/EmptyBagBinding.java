/*
 * Data-binding class for an empty-bag layout that shows or hides two views using two LiveData
 * booleans on a BagViewModel. Pending changes are bits in dirtyFlags: 1 means isRemovalPending
 * changed, 2 means isPromoApplied changed, 4 means a new view model was set and 8 means a full
 * invalidate. setViewModel and the LiveData callbacks routed through onFieldChange only set bits
 * and request a rebind. executeBindings later takes and clears the bits under the object lock,
 * re-registers the observed LiveData and passes the unboxed values to BindingAdapters.setVisible.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.raltevo.android.vhbuildertools.bag.BagViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView;

public class EmptyBagBinding extends CarouselFragmentBinding {
    /**
     * Slots 3 to 10 of the bindings array receive these views; slots 0 to 2 hold the root, the
     * scroll view and the container, whose tags the constructor clears.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit set of pending changes, updated inside synchronized(this) blocks everywhere except the
     * constructor.
     */
    public long dirtyFlags;

    // Views without binding expressions, mapped to their slot in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.imgv_bag_icon, 3);
        sparseIntArray.put(ResourceIds.tv_bag_is_empty_title, 4);
        sparseIntArray.put(ResourceIds.tv_bag_empty_message, 5);
        sparseIntArray.put(ResourceIds.empty_bag_carousel, 6);
        sparseIntArray.put(ResourceIds.btn_start_shopping, 7);
        sparseIntArray.put(ResourceIds.imgv_empty_bag_icon, 8);
        sparseIntArray.put(ResourceIds.btn_view_saved_items, 9);
        sparseIntArray.put(ResourceIds.btn_shop_now_button, 10);
    }

    public EmptyBagBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 is the size of the bindings array, one slot for each indexed view from 0 to 10.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, VIEWS_WITH_IDS));
    }

    /**
     * Handles observed field 1; only property id 0, a change of the LiveData value, marks bit 2
     * and returns true to ask for a rebind, and any other id returns false and is ignored.
     */
    private boolean onChangeViewModelIsPromoApplied(androidx.lifecycle.LiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern for observed field 0, marking bit 1.
     */
    private boolean onChangeViewModelIsRemovalPending(androidx.lifecycle.LiveData observableValue, int i) {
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
        boolean z2;
        long j;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BagViewModel bagViewModel = this.mViewModel;
        boolean z3 = false;
        // 15 covers all four bits, 13 is 1|4|8 (removal, view model, invalidate) and 14 is 2|4|8
        // (promo, view model, invalidate). For example, setViewModel alone gives j = 4, which
        // matches both masks, so both LiveData are re-registered and both views are updated; a
        // promo change alone gives j = 2, so only the container is touched.
        if ((15 & j) != 0) {
            if ((j & 13) != 0) {
                androidx.lifecycle.LiveData observableValue = bagViewModel != null ? bagViewModel.isRemovalPending : null;
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or drops it when the view model is null; safeUnbox turns a missing or null value
                // into false.
                updateLiveDataRegistration(0, observableValue);
                z2 = androidx.databinding.ViewDataBinding.safeUnbox(observableValue != null ? (Boolean) observableValue.getValue() : null);
            } else {
                z2 = false;
            }
            if ((j & 14) != 0) {
                androidx.lifecycle.LiveData observableValue2 = bagViewModel != null ? bagViewModel.isPromoApplied : null;
                updateLiveDataRegistration(1, observableValue2);
                z3 = androidx.databinding.ViewDataBinding.safeUnbox(observableValue2 != null ? (Boolean) observableValue2.getValue() : null);
            }
            // The two values are swapped into place here: z ends up holding the promo value and z3
            // the removal value.
            z = z3;
            z3 = z2;
        } else {
            z = false;
        }
        if ((j & 13) != 0) {
            BindingAdapters.setVisible(this.scrollView, z3);
        }
        if ((j & 14) != 0) {
            BindingAdapters.setVisible(this.container, z);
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
            // Only bit 8 is needed because 8 is part of both 13 and 14, so the next pass refreshes
            // both views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeViewModelIsPromoApplied((androidx.lifecycle.LiveData) obj, i2);
        }
        return onChangeViewModelIsRemovalPending((androidx.lifecycle.LiveData) obj, i2);
    }

    @Override
    public final void setViewModel(BagViewModel bagViewModel) {
        // Bit 4 is part of both masks, so a new view model re-points both LiveData observers and
        // refreshes both views; listeners for variable 55 are notified before the rebind is
        // requested.
        this.mViewModel = bagViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    private EmptyBagBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed fields, matching slots 0 and 1; each array slot is cast
        // to the view type the superclass field expects.
        super(dataBindingComponent, view, 2, (AppCompatButton) objArr[10], (AppCompatButton) objArr[7], (AppCompatButton) objArr[9], (ProductCarouselView) objArr[6], (NestedScrollView) objArr[1], (LinearLayout) objArr[2], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[8], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[4]);
        // Setting every bit and then letting invalidateAll narrow it to 8 makes the first rebind
        // cover everything.
        this.dirtyFlags = -1L;
        this.scrollView.setTag(null);
        this.container.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((BagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
