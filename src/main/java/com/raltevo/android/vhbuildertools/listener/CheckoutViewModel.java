package com.raltevo.android.vhbuildertools.listener;

import com.raltevo.android.vhbuildertools.bindingadapters.TextChangeListener;

/**
 * The text-change listener a binding hands to its inputs (bindingadapters.TextChangeWatcher calls
 * listener.onTextChanged(sourceId, text)).
 */
public final class CheckoutViewModel implements TextChangeListener {
    public final TextChangedCallback listener;
    public final int sourceId;

    public CheckoutViewModel(TextChangedCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
}
