/*
 * Implements ParcelShopMapConfig around an OrderConfirmationFragment. The shown code only stores
 * the fragment, which is set once at construction.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.checkoutcallbacks.ParcelShopMapConfig;

import uk.co.ralvavio.nbrownapp.screens.checkout.OrderConfirmationFragment;

public final class OrderConfirmationParcelShopConfig implements ParcelShopMapConfig {
    public final OrderConfirmationFragment fragment;

    public OrderConfirmationParcelShopConfig(OrderConfirmationFragment orderConfirmationFragment) {
        this.fragment = orderConfirmationFragment;
    }
}
