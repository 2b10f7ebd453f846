/*
 * Implements CheckoutDeliveryCallback while only holding the CheckoutDeliveryFragment passed to
 * its constructor. It adds no methods of its own.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.checkoutcallbacks.CheckoutDeliveryCallback;

public final class CheckoutDeliveryCallbackImpl implements CheckoutDeliveryCallback {
    public final CheckoutDeliveryFragment fragment;

    public CheckoutDeliveryCallbackImpl(CheckoutDeliveryFragment checkoutDeliveryFragment) {
        this.fragment = checkoutDeliveryFragment;
    }
}
