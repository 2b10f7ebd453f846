package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.navigation.Navigator

/**
 * On success refreshes cart state; on error retries addCartItemFromProduct while retryCount is
 * positive, lowering it by one each time.
 */
class AddCartItemCallback(private val controller: BagCheckoutManager,
                          private val callback: ResultCallback<String>, private val retryCount: Int, private val data: Navigator, private val entryId : Int,
                          private val isUserLoggedIn: Activity) : ResultCallback<CheckoutCart> {
    override fun onSuccess(response: CheckoutCart) {
        val result = response
        controller.refreshCartState(result, StringResultAdapter(callback), false)
    }

    override fun onError(code: Int, message: String) {
        val remainingAttempts = retryCount

        // Once retries reach zero, the last error code and message go to the caller.
        if (remainingAttempts > 0) {
            controller.addCartItemFromProduct(callback, data, entryId, remainingAttempts - 1, isUserLoggedIn)
        } else {
            callback.onError(code, message)
        }
    }
}
