package com.raltevo.android.vhbuildertools.listener;

/**
 * Implemented by the bindings whose text inputs report changes through a CheckoutViewModel
 * listener; sourceId says which input changed.
 */
public interface TextChangedCallback {
    void onTextChanged(int sourceId, CharSequence text);
}
