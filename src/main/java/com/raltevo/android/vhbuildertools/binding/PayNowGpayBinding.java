/*
 * Data binding for a pay-now row that shows the action button only while the payment view model's
 * GPay-selected LiveData holds true. setViewModel stores the model, sets dirty bit 2 and requests
 * a rebind. executeBindings then reads viewModel.cardViewState.optionsGPaySelected, registers it
 * as observed field 0, and sets the button's visibility from its value. When that LiveData later
 * changes, onFieldChange sends field 0 to a handler that sets bit 1, which leads to another pass.
 * The dirty flags are read, set and cleared under the instance lock.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

public class PayNowGpayBinding extends ButtonContainerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are the text and icon, and mapBindings is asked for 4 slots. Slots 0 and 1
        // (container and button) are not in this table; the constructor clears their tags after
        // mapping.
        sViewsWithIds.put(ResourceIds.tv_gpay, 2);
        sViewsWithIds.put(ResourceIds.imgv_pay_now_visa_icon, 3);
    }

    // Dirty bits: 1 = GPay selection changed, 2 = view model changed, 4 = full rebind.
    public long mDirtyFlags = -1L;

    public PayNowGpayBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PayNowGpayBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // A localFieldCount of 1 gives exactly one observable slot, field 0, which holds the
        // GPay-selected LiveData.
        super(bindingComponent, view, 1, (AppCompatButton) objArr[1], (RelativeLayout) objArr[0], (AppCompatImageView) objArr[3], (AppCompatTextView) objArr[2]);
        actionButton.setTag(null);
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        MutableLiveData<Boolean> observableValue;
        long j;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a change flagged during the rest
            // of this pass is kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentViewModel2 paymentViewModel2 = this.viewModel;
        boolean z = false;
        // Mask 7 covers bits 1, 2 and 4, so a LiveData change, a new view model or a full
        // invalidate each recompute visibility. For example, j = 2 after setViewModel gives i = 2,
        // which is non-zero.
        long i = (7 & j);
        if (i != 0) {
            // A null view model or card state leaves observableValue null, so field 0 is
            // registered to no LiveData.
            PaymentCardViewModel paymentCardViewModel = paymentViewModel2 != null ? paymentViewModel2.cardViewState : null;
            if (paymentCardViewModel != null) {
                observableValue = paymentCardViewModel.optionsGPaySelected;
            } else {
                observableValue = null;
            }
            updateLiveDataRegistration(0, observableValue);
            Boolean d = observableValue != null ? observableValue.getValue() : null;
            // safeUnbox turns a null Boolean into false, so a missing value or missing model hides
            // the button.
            z = ViewDataBinding.safeUnbox(d);
        }
        if (i != 0) {
            BindingAdapters.setVisible(this.actionButton, z);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is within mask 7, so the pass scheduled here always recomputes the visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0 is ever registered, so any other field id reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelCardViewStateOptionsGPaySelected((MutableLiveData) obj, i2);
    }

    @Override
    public final void setViewModel(@Nullable PaymentViewModel2 paymentViewModel2) {
        this.viewModel = paymentViewModel2;
        synchronized (this) {
            // OR keeps any bits already pending instead of overwriting them.
            this.mDirtyFlags |= 2;
        }
        // 55 is the same variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(55);
        requestRebind();
    }

    private boolean onChangeViewModelCardViewStateOptionsGPaySelected(MutableLiveData<Boolean> observableValue, int i) {
        // Only change id 0 marks the binding dirty. Returning true reports that the field changed
        // and a rebind is needed.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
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
