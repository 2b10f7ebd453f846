/*
 * Keeps one CheckoutDeliveryFragment reference, fixed in the constructor, with no other state or
 * behaviour.
 */
package com.raltevo.android.vhbuildertools.checkout;

public final class CheckoutDeliveryHolder {
    public final CheckoutDeliveryFragment fragment;

    public CheckoutDeliveryHolder(CheckoutDeliveryFragment checkoutDeliveryFragment) {
        this.fragment = checkoutDeliveryFragment;
    }
}
