/*
 * Binds a button's text to a LiveData string on the credit state of the payment view model, and
 * keeps an observer on that LiveData so the text follows its changes. Three dirty bits drive the
 * work: bit 1 marks a change of the observed LiveData, bit 2 a new view model, and bit 4 a full
 * invalidation. The setters and the change callback only set bits and request a rebind.
 * executeBindings later reads and clears the bits under the same lock and applies the text.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel;

public class ActionButtonBinding3 extends ButtonRelativeBinding {
    /**
     * Starts with every bit set, so any pass before the constructor finishes treats all inputs as
     * changed; invalidateAll in the constructor then sets it to 4.
     */
    public long dirtyFlags = -1L;

    public ActionButtonBinding3(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the root and returns an array of two views, the layout at index 0 and
        // the button at index 1, the order the private constructor casts them in.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private ActionButtonBinding3(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The 1 passed to super is the count of observed fields, matching the single LiveData
        // registered at slot 0 in executeBindings.
        super(dataBindingComponent, view, 1, (AppCompatButton) boundViews[1], (RelativeLayout) boundViews[0]);
        this.button.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock means a bit set by another thread during this pass
        // is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentViewModel2 viewModel2 = this.viewModel;
        String text = null;
        // Mask 7 covers all three bits. For example, after only setViewModel the flags are 2, and
        // 2 & 7 = 2, so the chain is read again.
        if ((dirtyFlags & 7) != 0) {
            PaymentCreditViewModel paymentCreditViewModel = viewModel2 != null ? viewModel2.creditViewState : null;
            androidx.lifecycle.LiveData phoneText = paymentCreditViewModel != null ? paymentCreditViewModel.phoneText : null;
            // Registering at slot 0 on each pass moves the observer to whichever LiveData is
            // current; a null here leaves slot 0 with nothing to observe.
            updateLiveDataRegistration(0, phoneText);
            // A null view model, credit state or LiveData leaves text null, and the button is then
            // given null text.
            text = phoneText != null ? (String) phoneText.getValue() : null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.button, text);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData phoneText = (androidx.lifecycle.LiveData) value;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override // com.raltevo.android.vhbuildertools.binding.ButtonRelativeBinding
    public final void setViewModel(PaymentViewModel2 paymentViewModel2) {
        this.viewModel = paymentViewModel2;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        requestRebind();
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
