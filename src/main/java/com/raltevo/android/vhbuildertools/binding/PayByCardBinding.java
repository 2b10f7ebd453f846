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
import com.raltevo.android.vhbuildertools.ui.BottomSheetHost;

/**
 * Data binding for the pay-by-card button. dirtyFlags bits: 0x1 cards-selected live value, 0x2
 * view model, 0x4 full rebind.
 */
public class PayByCardBinding extends ButtonLayoutBindingBase {

    public long dirtyFlags;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Plain child views go to slots 2 to 5; slots 0 and 1 are the container and button.
        viewIdMap.put(ResourceIds.tv_pay_by_card, 2);
        viewIdMap.put(ResourceIds.layout_card_icons, 3);
        viewIdMap.put(ResourceIds.imgv_pay_now_visa_icon, 4);
        viewIdMap.put(ResourceIds.imgv_pay_now_master_icon, 5);
    }

    public PayByCardBinding(com.raltevo.android.vhbuildertools.x5.e datapDatabindingComponent, @NonNull View view) {
        // Six slots, no included layouts.
        this(datapDatabindingComponent, view, com.raltevo.android.vhbuildertools.x5.n.m(view, 6, null, viewIdMap));
    }

    private PayByCardBinding(com.raltevo.android.vhbuildertools.x5.e datapDatabindingComponent, View view, Object[] objArr) {
        super(datapDatabindingComponent, view, 1, (AppCompatButton) objArr[1], (RelativeLayout) objArr[0],
                (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[4], (LinearLayoutCompat) objArr[3],
                (AppCompatTextView) objArr[2]);
        // All bits set until k() replaces them with 0x4.
        this.dirtyFlags = -1L;
        // Clears tags on the bound views so they are not mistaken for binding layout tags.
        this.button.setTag(null);
        this.container.setTag(null);
        u(view);
        k();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0x04L;
        }
        p();
    }

    @Override
    public final boolean n(int index, int fieldId, Object object) {
        switch (index) {
            case 0:
                // Slot 0 is the only observed field, registered in d() with v(0, ...).
                return onChangeVmCardsAreUndSelected((com.raltevo.android.vhbuildertools.t6.k) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCardsAreUndSelected(com.raltevo.android.vhbuildertools.t6.k _vmCardsAreUndSelected, int fieldId) {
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
        c(55);
        super.p();
    }

    @Override
    public final void d() {
        long j;
        boolean cardsSelectedStatus = false;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel2 viewModel = this.viewModel;
        // 0x07 covers all three bits, so any change recomputes the button state.
        if ((j & 0x07L) != 0) {
            Boolean cardsSelectedValue = null;
            PaymentCardViewModel _vmCards = null;
            if (viewModel != null) {
                _vmCards = viewModel.cards;
            }
            com.raltevo.android.vhbuildertools.t6.k _vmCardsAreUndSelected = null;
            if (_vmCards != null) {
                _vmCardsAreUndSelected = _vmCards.cardsAreSelected;
            }
            v(0, _vmCardsAreUndSelected);
            if (_vmCardsAreUndSelected != null) {
                cardsSelectedValue = (Boolean) _vmCardsAreUndSelected.d();
            }
            // A missing view model, card model or value gives false.
            cardsSelectedStatus = com.raltevo.android.vhbuildertools.x5.n.r(cardsSelectedValue);
        }
        if ((j & 0x07L) != 0) {
            // The button state follows the cards-selected value; false when nothing is available.
            BottomSheetHost.setButtonState(this.button, cardsSelectedStatus);
        }
    }
}
