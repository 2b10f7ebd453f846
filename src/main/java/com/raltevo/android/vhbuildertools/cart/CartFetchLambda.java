/*
 * Deferred cart network call for a CartRepository. invoke() picks the call by kind, gets the cart
 * service from CartRepository, and either updates or fetches the cart identified by cartId. The
 * type of body depends on kind: kind 0 needs an UpdateCartRequest and any other kind needs a
 * String, or the cast in invoke() fails.
 */
package com.raltevo.android.vhbuildertools.cart;

import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest;
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel;
import com.raltevo.android.vhbuildertools.cartapi.CartService;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class CartFetchLambda implements Function0 {
    public final int kind;
    public final CartRepository repository;
    public final String cartId;
    public final java.io.Serializable body;
    public final boolean flag;

    /**
     * Stores the arguments unchanged. Nothing here ties kind to the runtime type of body, which is
     * only cast when invoke() runs.
     */
    public CartFetchLambda(CartRepository cartRepository, String cartId, Serializable body, boolean flag, int kind) {
        this.kind = kind;
        this.repository = cartRepository;
        this.cartId = cartId;
        this.body = body;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = CartRepository.DEFAULT_FLAGS2;
                CartRepository cartRepository = this.repository;
                // getClass() throws NullPointerException when the repository is null, before the
                // static service lookup runs.
                cartRepository.getClass();
                CartService cartService = CartRepository.getCartService();
                return cartService.updateCart(this.cartId, (UpdateCartRequest) this.body, this.flag, true, "application/json;version=2", "application/json");
            default:
                int i2 = CartRepository.DEFAULT_FLAGS2;
                CartRepository cartRepository2 = this.repository;
                cartRepository2.getClass();
                CartService cartService2 = CartRepository.getCartService();
                String value = PaymentChannel.MOBILE_APP.getValue();
                // Unlike the update path, the body string goes in second place, and false comes
                // before the mobile-app channel value and flag.
                return cartService2.getCart(this.cartId, (String) this.body, false, value, this.flag, true, "application/json;version=2", "application/json");
        }
    }
}
