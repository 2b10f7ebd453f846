/*
 * Routes a fetched cart to one of several follow-ups. The stored preference flag or a false
 * shouldSync selects local handling: a cart that needs merging starts a new fetch, any other
 * non-null cart is processed, and a null cart moves on to the wishlist step. Otherwise the bag is
 * synced, directly in a mock environment or on the IO dispatcher.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication

internal class CartSyncResultCallback(
    private val cartManager: CartManager,
    private val shouldSync: Boolean,
    private val callback: ResultCallback,
    private val mergeBag: Boolean,
    private val forceRefresh: Boolean,
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        cartManager.dispatchCallback(callback, message, errorCode)
    }

    override fun onSuccess(response: Any?) {
        // This is a nullable cast, so a null response is allowed and is handled in the branches
        // below.
        val checkoutCart = response as CheckoutCart?
        val isNativeCheckout = SharedPreferencesHelper.getBoolean(
            MainApplication.getApplication().getApplicationContext(),
            "NativeCheckout",
            "syncCartAlreadyNative",
            false
        )
        if (isNativeCheckout || !shouldSync) {
            if (checkoutCart != null) {
                if (cartManager.needsCartMerge(checkoutCart)) {
                    // A cart that needs merging is not processed here; a new fetch with the flag
                    // true starts instead.
                    cartManager.fetchCart(callback, true)
                } else {
                    cartManager.processCart(checkoutCart, callback, mergeBag, forceRefresh)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    MoveWishlistSyncLambda(cartManager, false, callback)()
                }
            }
        } else {
            if (CartResponseHelper.isMockEnvironment()) {
                cartManager.finishBagSync(checkoutCart, callback, false)
            } else {
                // The sync runs off the main thread unless the mock check above applied.
                CoroutineScope(Dispatchers.IO).launch {
                    BagSyncLambda(checkoutCart, cartManager, callback).run()
                }
            }
        }
    }
}
