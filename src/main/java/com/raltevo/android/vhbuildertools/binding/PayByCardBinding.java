/*
 * Data binding for the pay-by-card button row. It maps six views, observes one LiveData that says
 * whether card options are selected, and sets the button active or inactive from it. setViewModel
 * and the LiveData callback set bits in dirtyFlags under the lock. executeBindings clears them and
 * recomputes the single state whenever any bit is set.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.sheethost.BottomSheetHost;

public class PayByCardBinding extends ButtonLayoutBindingBase {

    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 2 to 5 are found by id. Slots 0 (container) and 1 (button) have no entry and are
        // found through their binding tags, which the constructor then clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.tv_pay_by_card, 2);
        viewIdMap.put(ResourceIds.layout_card_icons, 3);
        viewIdMap.put(ResourceIds.imgv_pay_now_visa_icon, 4);
        viewIdMap.put(ResourceIds.imgv_pay_now_master_icon, 5);
    }

    public PayByCardBinding(androidx.databinding.DataBindingComponent datapDatabindingComponent, @NonNull View view) {
        this(datapDatabindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(datapDatabindingComponent, view, 6, null, viewIdMap));
    }

    private PayByCardBinding(androidx.databinding.DataBindingComponent datapDatabindingComponent, View view, Object[] objArr) {
        // The 1 is the number of observed-field slots, matching the single case in onFieldChange.
        super(datapDatabindingComponent, view, 1, (AppCompatButton) objArr[1], (RelativeLayout) objArr[0],
                (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[4], (LinearLayoutCompat) objArr[3],
                (AppCompatTextView) objArr[2]);
        this.dirtyFlags = -1L;
        // The tags used to find the button and container during mapping are cleared once the views
        // are held in fields.
        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x04 is the full-refresh bit, 0x1 comes from the LiveData and 0x2 from setViewModel;
            // the mask 0x07 in executeBindings covers all three.
            this.dirtyFlags = 0x04L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                // Slot 0 is the only observed field, registered in d() with updateLiveDataRegistration(0, ...).
                return onChangeVmCardsAreUndSelected((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCardsAreUndSelected(androidx.lifecycle.LiveData _vmCardsAreUndSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean cardsSelectedStatus = false;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel2 viewModel = this.viewModel;
        if ((j & 0x07L) != 0) {
            Boolean cardsSelectedValue = null;
            PaymentCardViewModel _vmCards = null;
            if (viewModel != null) {
                _vmCards = viewModel.cardViewState;
            }
            androidx.lifecycle.LiveData _vmCardsAreUndSelected = null;
            if (_vmCards != null) {
                _vmCardsAreUndSelected = _vmCards.optionsCardSelected;
            }
            // Registering slot 0 attaches an observer to the current LiveData, or removes the old
            // one when the chain from view model to cardViewState to optionsCardSelected yields
            // null.
            updateLiveDataRegistration(0, _vmCardsAreUndSelected);
            if (_vmCardsAreUndSelected != null) {
                cardsSelectedValue = (Boolean) _vmCardsAreUndSelected.getValue();
            }
            // Worked example: no view model, no cardViewState, or a LiveData holding null all
            // leave cardsSelectedValue null. safeUnbox turns that into false, so the button is set
            // inactive.
            cardsSelectedStatus = androidx.databinding.ViewDataBinding.safeUnbox(cardsSelectedValue);
        }
        // Same mask as above, so whenever the state is recomputed it is also pushed to the button.
        if ((j & 0x07L) != 0) {
            BottomSheetHost.setActive(this.button, cardsSelectedStatus);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 55 is accepted and its value is cast to PaymentViewModel2; a value of another
        // type throws ClassCastException.
        boolean variableSet = true;
        if (55 == variableId) {
            setViewModel((PaymentViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
