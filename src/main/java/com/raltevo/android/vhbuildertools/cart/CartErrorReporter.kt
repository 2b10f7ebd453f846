/*
 * Forwards a cart error to a ResultCallback, but replaces it with the SYNC_CART_ITEM_MOVE_WISHLIST
 * error when an earlier cart sync failed.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class CartErrorReporter(
    private val isSyncCartFailedBefore: Boolean,
    private val callback: ResultCallback,
    private val message: String,
    private val errorCode: Int,
) {
    fun run() {
        if (this.isSyncCartFailedBefore) {
            val moveWishList = ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST
            callback.onError(moveWishList.code, moveWishList.message)
            return
        }
        // Otherwise the given code and message pass through unchanged.
        callback.onError(errorCode, message)
    }
}
