/*
 * Immutable ScreenContract holding a CartManager, a CheckoutCart, a ResultCallback and a
 * forceRefresh flag as public final fields set once in the constructor; it adds no behaviour of
 * its own.
 */
package com.raltevo.android.vhbuildertools.cart;

import com.raltevo.android.vhbuildertools.basket.CheckoutCart;
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback;
import com.raltevo.android.vhbuildertools.screencontract.ScreenContract;

public final class CartScreenContract implements ScreenContract {
    public final CartManager bagCheckoutManager;
    public final CheckoutCart checkoutCart;
    public final ResultCallback resultCallback;
    public final boolean forceRefresh;
    public CartScreenContract(CartManager bagCheckoutManager, CheckoutCart checkoutCart, ResultCallback resultCallback, boolean forceRefresh) {
        this.bagCheckoutManager = bagCheckoutManager;
        this.checkoutCart = checkoutCart;
        this.resultCallback = resultCallback;
        this.forceRefresh = forceRefresh;
    }

}
