/*
 * Adapts TextWatcher for data binding. On each text change, it passes the new text, tagged with
 * the model's sourceId, to the listener's inner listener. It then fires the inverse-binding
 * callback so the bound property is updated. The before and after hooks do nothing.
 */
package com.raltevo.android.vhbuildertools.bindingadapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;
import com.raltevo.android.vhbuildertools.listener.CheckoutViewModel;

public class TextChangeWatcher implements TextWatcher {
    public final TextChangeListener listener;
    public final InverseBindingListener callback;

    /**
     * owner and target are accepted but not stored; only listener and callback affect behaviour.
     */
    public TextChangeWatcher(BindingOwner owner, TextChangeListener listener, InverseBindingListener callback, BindingTarget target) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence commitText, int start, int before, int count) {
        TextChangeListener currentListener = this.listener;
        if (currentListener != null) {
            // Throws ClassCastException if the listener is any TextChangeListener other than a
            // CheckoutViewModel.
            CheckoutViewModel checkoutViewModel = (CheckoutViewModel) currentListener;
            checkoutViewModel.listener.onTextChanged(checkoutViewModel.sourceId, commitText);
        }
        InverseBindingListener currentCallback = this.callback;
        // Runs after the listener, so the model has seen the text before the binding reads it
        // back.
        if (currentCallback != null) {
            currentCallback.onChange();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
