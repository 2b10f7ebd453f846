/*
 * Binds a DeliveryViewModel to a delivery-options layout: the view model's delivery summary
 * supplies a split-bag Boolean LiveData, passed to setVisible for the progress container, and a
 * not-eligible message LiveData shown in the empty text. setViewModel or a LiveData change sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under
 * the lock, re-registers both LiveData values and writes only the views whose bits were set. The
 * constructor maps five views, clears their tags and calls invalidateAll so the first pass updates
 * everything.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel;
import com.raltevo.android.vhbuildertools.clickandcollect.DeliveryMessages;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public class DeliveryOptionsBinding2 extends ViewModelListBinding {
    /**
     * Maps ids of views that have no binding expression to their slots in the mapped array; slots
     * 3 and 4 hold the not-eligible button and the delivery-options list.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending changes, read and written only inside synchronized blocks; their meaning is
     * listed above executeBindings.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.btn_not_eligible_items, 3);
        sparseIntArray.put(ResourceIds.rv_delivery_options, 4);
    }

    public DeliveryOptionsBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a five-slot array, taking slots 3 and 4 from the id table above; the
        // private constructor casts each slot to the type the superclass expects.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    /**
     * Only field id 0, the whole-value change data binding reports for a LiveData, sets bit 2 and
     * returns true; any other id is declined.
     */
    private boolean onChangeDeliverySummaryVmItemNotEligibleMsg(androidx.lifecycle.LiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule as the message handler, but sets bit 1 for the split-bag LiveData.
     */
    private boolean onChangeDeliverySummaryVmShowSplitBag(androidx.lifecycle.LiveData observableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    // Dirty bits: 1 = split-bag flag, 2 = not-eligible message, 4 = view model set, 8 = invalidate all.
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeliveryViewModel deliveryViewModel = this.viewModel;
        boolean zR = false;
        String strD = null;
        // 15 is bits 1, 2, 4 and 8 together, so any pending change reads the summary; 13 (1+4+8)
        // selects the split-bag path and 14 (2+4+8) the message path, so a new view model or
        // invalidateAll refreshes both.
        if ((15 & j) != 0) {
            DeliveryMessages deliveryMessages = deliveryViewModel != null ? deliveryViewModel.deliverySummaryVm : null;
            if ((j & 13) != 0) {
                androidx.lifecycle.LiveData observableValue;
                if (deliveryMessages != null) {
                    observableValue = deliveryMessages.showSplitBag;
                } else {
                    observableValue = null;
                }
                // Slot 0 must match the id that onFieldChange routes to the split-bag handler,
                // otherwise changes would mark the wrong bit.
                updateLiveDataRegistration(0, observableValue);
                // safeUnbox turns a missing view model, summary, LiveData or value into false,
                // which is then passed to setVisible.
                zR = ViewDataBinding.safeUnbox(observableValue != null ? (Boolean) observableValue.getValue() : null);
            }
            if ((j & 14) != 0) {
                androidx.lifecycle.LiveData observableValue2;
                if (deliveryMessages != null) {
                    observableValue2 = deliveryMessages.itemNotEligibleMsg;
                } else {
                    observableValue2 = null;
                }
                updateLiveDataRegistration(1, observableValue2);
                if (observableValue2 != null) {
                    // The message stays null when the summary, the LiveData or its value is
                    // absent, and the text is then set from null.
                    strD = (String) observableValue2.getValue();
                }
            }
        }
        // Views are written only after all values are read, each one only when its own bits were
        // pending.
        if ((j & 13) != 0) {
            BindingAdapters.setVisible(this.progressContainer, zR);
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, strD);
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
            // Bit 8 alone satisfies every mask test in executeBindings, forcing a full pass.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeDeliverySummaryVmShowSplitBag((androidx.lifecycle.LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeDeliverySummaryVmItemNotEligibleMsg((androidx.lifecycle.LiveData) obj, i2);
    }

    @Override
    public void setViewModel(@Nullable DeliveryViewModel deliveryViewModel) {
        this.viewModel = deliveryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 55 is the variable id of the view model; setVariable accepts the same id.
        notifyPropertyChanged(55);
        requestRebind();
    }

    private DeliveryOptionsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 2, (AppCompatButton) objArr[3], (LinearLayoutCompat) objArr[0], (LinearLayout) objArr[1], (RecyclerView) objArr[4], (AppCompatTextView) objArr[2]);
        // Every bit is marked pending until invalidateAll below narrows the flags to 8.
        this.mDirtyFlags = -1L;
        // The tags mapBindings used to locate these views are cleared once the views are held in
        // fields.
        this.buttonContainer.setTag(null);
        this.progressContainer.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (55 == variableId) {
            setViewModel((DeliveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
