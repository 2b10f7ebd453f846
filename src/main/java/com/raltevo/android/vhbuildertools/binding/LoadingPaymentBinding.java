/*
 * Data-binding class for a payment layout that shows or hides a LoadingView using the loading
 * LiveData of a PaymentViewModel. In dirtyFlags, bit 1 means loading changed, bit 2 means a new
 * view model was set and bit 4 means a full invalidate. setViewModel and the LiveData callback
 * only set bits and request a rebind, and executeBindings later consumes them. The fragment
 * container is passed to the superclass but is not bound here.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.raltevo.android.vhbuildertools.makeAPayment.PaymentViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public class LoadingPaymentBinding extends LoadingFragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    // Views without binding expressions, mapped to their slot in the bindings array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slot 2 holds the fragment container; slot 0 is the root and slot 1 the loading view,
        // whose tags the constructor clears.
        sparseIntArray.put(ResourceIds.native_make_payment_fragment_container, 2);
    }

    public LoadingPaymentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 slots: the root at 0, the loading view at 1 and the fragment container at 2.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEWS_WITH_IDS));
    }

    /**
     * Only property id 0 marks bit 1 and returns true; any other id is ignored.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData observableValue, int i) {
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
        PaymentViewModel paymentViewModel = this.mViewModel;
        // Mask 7 covers all three bits, so any pending change re-registers the LiveData and
        // updates the view; for example, a loading change gives j = 1, and 1 & 7 = 1.
        long j2 = j & 7;
        if (j2 != 0) {
            androidx.lifecycle.LiveData observableValue = paymentViewModel != null ? paymentViewModel.loading : null;
            // The slot 0 observer follows the current view model, and safeUnbox gives false when
            // the view model or its value is null.
            updateLiveDataRegistration(0, observableValue);
            z = androidx.databinding.ViewDataBinding.safeUnbox(observableValue != null ? (Boolean) observableValue.getValue() : null);
        } else {
            z = false;
        }
        if (j2 != 0) {
            BindingAdapters.setVisible(this.loadingView, z);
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
            // 4 falls inside mask 7, so the next executeBindings refreshes the loading view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelLoading((androidx.lifecycle.LiveData) obj, i2);
    }

    @Override
    public final void setViewModel(PaymentViewModel paymentViewModel) {
        // Bit 2 falls inside mask 7, so the observer moves to the new view model's LiveData on the
        // next pass; listeners for variable 55 are notified first.
        this.mViewModel = paymentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    private LoadingPaymentBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the number of observed fields, matching slot 0.
        super(dataBindingComponent, view, 1, (FragmentContainerView) objArr[2], (LoadingView) objArr[1]);
        // Every bit is set here, and invalidateAll then narrows it to 4 and requests the first
        // rebind.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.loadingView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
