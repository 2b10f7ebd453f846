/*
 * Concrete data binding that shows a credit payment state: it reads the model's creditViewState,
 * observes two LiveData values on it, and writes a title into a text view and a Spanned message
 * into the info box. Changes arrive as bits in mDirtyFlags, set under the object's lock by
 * setModel, invalidateAll and the LiveData callbacks. requestRebind then schedules
 * executeBindings, which refreshes only the views those bits cover.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public class CreditPartBinding extends AbstractCreditPartBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: title value, bit 1: message value, bit 2: model, bit 3: full rebind
    public long mDirtyFlags = -1L;

    static {
        // Only the how-it-works button has an id-only entry; index 3 is where mapBindings places
        // it in the array the private constructor reads.
        sViewsWithIds.put(ResourceIds.btn_credit_part_how_it_works, 3);
    }

    public CreditPartBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CreditPartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatButton) bindings[3]
                , (CloseableInfoBoxView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.infoBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that lands mid-bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned exceedCreditLimitMessage = null;
        PaymentViewModel2 productModel = model;
        String titleText = null;
        PaymentCreditViewModel creditViewState = null;

        // 0xf covers all four bits, so creditViewState is read for any change. Example: a title
        // change sets 0x1; 0x1 & 0xd is non-zero, so the title is re-read and set, while 0x1 & 0xe
        // is zero, so the info box is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if (productModel != null) {
                creditViewState = productModel.creditViewState;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData existPayWithTitle = creditViewState != null
                    ? creditViewState.existPayWithTitle
                    : null;
            // Registering slot 0 against the current LiveData moves the observer when the model or
            // its credit state changes; a null model or LiveData leaves titleText null, and that
            // null is still written to the view.
            updateLiveDataRegistration(0, existPayWithTitle);
            if (existPayWithTitle != null) {
                titleText = (String) existPayWithTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData exceedCreditLimitMessage1 = creditViewState != null
                    ? creditViewState.exceedCreditLimitMessage
                    : null;
            updateLiveDataRegistration(1, exceedCreditLimitMessage1);
            if (exceedCreditLimitMessage1 != null) {
                exceedCreditLimitMessage = (Spanned) exceedCreditLimitMessage1.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.infoBox.setMessage(exceedCreditLimitMessage);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so only bit 3 remains; 0xf, 0xd and 0xe all
            // include it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelCreditViewStateExistPayWithTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeModelCreditViewStateExceedCreditLimitMessage((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelCreditViewStateExistPayWithTitle(androidx.lifecycle.LiveData modelCreditViewStateExistPayWithTitle, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCreditViewStateExceedCreditLimitMessage(androidx.lifecycle.LiveData modelCreditViewStateExceedCreditLimitMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(PaymentViewModel2 Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 2 is in both 0xd and 0xe, so a new model refreshes the title and the message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
}
