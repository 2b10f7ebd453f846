/*
 * Plain holder that keeps a reference to a CheckoutDeliveryFragment and adds no behaviour of its
 * own.
 */
package com.raltevo.android.vhbuildertools.checkout;

public final class CheckoutHolder {

    public final CheckoutDeliveryFragment viewModel;

    public CheckoutHolder(CheckoutDeliveryFragment checkoutDeliveryFragment) {
        this.viewModel = checkoutDeliveryFragment;
    }
}
