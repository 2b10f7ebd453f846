/*
 * Wraps a CheckoutDeliveryFragment so it can be passed wherever a DeliveryListener is expected;
 * the class body only stores that reference.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.callbacks.DeliveryListener;

public final class CheckoutCallbacks implements DeliveryListener {

    public final CheckoutDeliveryFragment viewModel;

    public CheckoutCallbacks(CheckoutDeliveryFragment checkoutDeliveryFragment) {
        this.viewModel = checkoutDeliveryFragment;
    }
}
