/*
 * Starts the delivery fragment's postcode search from the keyboard action key, and reacts to only
 * one action id.
 */
package com.raltevo.android.vhbuildertools.checkout;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PostcodeEditorActionListener implements TextView.OnEditorActionListener {
    public final CheckoutDeliveryFragment fragment;

    public PostcodeEditorActionListener(CheckoutDeliveryFragment checkoutDeliveryFragment) {
        this.fragment = checkoutDeliveryFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = CheckoutDeliveryFragment.INITIAL_STATE;
        // 3 is the IME search action
        if (i != 3) {
            // Returning false leaves other actions to the TextView's default handling, while true
            // below marks this action as consumed.
            return false;
        }
        this.fragment.searchPostcode();
        return true;
    }
}
