/*
 * Data binding for a title and subtitle pair fed by the view model's credit view state. The title
 * shows payment information from its checkout content, and the subtitle shows its existing-credit
 * title. Two LiveData are observed in slots 0 and 1, each setting its own dirty bit, while
 * setViewModel and invalidateAll set shared bits. executeBindings picks which text to recompute
 * from masks that combine one LiveData bit with the shared ones.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.credit3.CheckoutContent;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;

public class TitleSubtitleBinding extends TitleBindingBase {

    public long dirtyFlags;

    public TitleSubtitleBinding(
            androidx.databinding.DataBindingComponent datapDatabindingComponent,
            @NonNull View view) {
        // There are no includes and no id map, so all three views are found through binding tags:
        // slot 0 is the root, 1 the subtitle and 2 the title.
        this(datapDatabindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(datapDatabindingComponent, view, 3, null, null));
    }

    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent datapDatabindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed-field slots, one per LiveData.
        super(datapDatabindingComponent, view, 2, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
            // Bits: 0x1 is the subtitle LiveData, 0x2 the checkout content LiveData, 0x4
            // setViewModel and 0x8 this full refresh.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmExistingCreditTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeVmCheckoutData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmExistingCreditTitle(androidx.lifecycle.LiveData _vmExistingCreditTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCheckoutData(androidx.lifecycle.LiveData _vmCheckoutData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String _vmCheckoutDataGetRootGetExistingCreditAccountA = null;
        String _vmExistingCreditTitleD = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel2 viewModel = this.viewModel;
        PaymentCreditViewModel _vmCredit = null;

        // 0xF covers every bit, so this block runs on any change and reads creditViewState once
        // for both branches.
        if ((0xFL & dirtyFlags) != 0) {
            if (viewModel != null) {
                _vmCredit = viewModel.creditViewState;
            }
            androidx.lifecycle.LiveData _vmExistingCreditTitle = null;
            // 0xD is 0x1, 0x4 and 0x8. Worked example: an existPayWithTitle change sets 0x1, which
            // matches 0xD but not 0xE, so only the subtitle is re-read and reset.
            if ((dirtyFlags & 0xDL) != 0) {
                if (_vmCredit != null) {
                    _vmExistingCreditTitle = _vmCredit.existPayWithTitle;
                }
                updateLiveDataRegistration(0, _vmExistingCreditTitle);
                if (_vmExistingCreditTitle != null) {
                    _vmExistingCreditTitleD = (String) _vmExistingCreditTitle.getValue();
                }
            }
            androidx.lifecycle.LiveData _vmCheckoutData = null;
            // 0xE is 0x2, 0x4 and 0x8, so a checkout content change refreshes only the title,
            // while a new view model or a full refresh refreshes both.
            if ((dirtyFlags & 0xEL) != 0) {
                if (_vmCredit != null) {
                    _vmCheckoutData = _vmCredit.checkoutContent;
                }
                updateLiveDataRegistration(1, _vmCheckoutData);
                // instanceof is false both for null and for a value of another type, so either
                // case leaves checkoutContent null and the title string null.
                CheckoutContent checkoutContent = _vmCheckoutData != null && _vmCheckoutData.getValue() instanceof CheckoutContent
                        ? (CheckoutContent) _vmCheckoutData.getValue()
                        : null;
                // A null anywhere along view model, credit state, content or existing-credit
                // section leaves the title string null.
                CheckoutContent.ExistingCreditAccountContent root = checkoutContent != null ? checkoutContent.getExistingCreditAccountContent() : null;
                if (root != null) {
                    _vmCheckoutDataGetRootGetExistingCreditAccountA = root.getPaymentInformation();
                }
            }
        }

        // Each setText runs under the same mask that recomputed its value, so a text view is
        // touched only when its value was read in this pass.
        if ((0xEL & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, _vmCheckoutDataGetRootGetExistingCreditAccountA);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, _vmExistingCreditTitleD);
        }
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
