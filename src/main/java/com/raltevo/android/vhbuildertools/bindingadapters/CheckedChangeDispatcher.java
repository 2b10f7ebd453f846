/*
 * Forwards a compound button's checked change to an optional wrapped listener and then notifies
 * the callback. The callback therefore hears every change, even when no listener is set.
 */
package com.raltevo.android.vhbuildertools.bindingadapters;

import android.widget.CompoundButton;

import com.raltevo.android.vhbuildertools.bindingcallbacks.Callback;

public class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton.OnCheckedChangeListener listener;
    public final Callback callback;

    public CheckedChangeDispatcher(CompoundButton.OnCheckedChangeListener listener, Callback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onCheckedChanged(buttonView, isChecked);
        }
        // Runs after the listener and has no null check, so the callback must be non-null.
        this.callback.onChange();
    }
}
