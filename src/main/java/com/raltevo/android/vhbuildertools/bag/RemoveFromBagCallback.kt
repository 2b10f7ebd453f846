/*
 * Reports the outcome of a remove-from-bag call to a callback: null on success, or the error
 * message paired with its code on failure.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

class RemoveFromBagCallback(
    val callback: (Pair<String?, Int>?) -> Unit,
    val cartItem: BagProductRemoveObject
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        callback.invoke(null)
    }

    override fun onError(error: Int, message: String) {
        // Network errors skip reporting, and any other code is logged as a non-fatal. For example,
        // message "X" and code 500 give "removeFromBag (out of stock) - error: (X , ) , 500",
        // followed by the device description, sku7 and bosOfferCode.
        if (error != ErrorCode.NETWORK_ERROR.code) {
            val sb = StringBuilder()
            sb.append("removeFromBag (out of stock) - error: (")
            sb.append(message)
            sb.append(" , ")
            sb.append(") , ")
            sb.append(error)
            sb.append(ErrorReporter.describeDevice())
            sb.append(" , sku7: ")
            sb.append(cartItem.sku7)
            sb.append(" , bosOfferCode: ")
            sb.append(cartItem.bosOfferCode)

            ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception(sb.toString()))
        }

        callback.invoke(Pair(message, error))
    }
}
