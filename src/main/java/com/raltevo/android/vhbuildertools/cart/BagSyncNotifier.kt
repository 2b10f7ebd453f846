/*
 * Delivers the outcome of a bag sync to a ResultCallback, making exactly one callback call per
 * run.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject

class BagSyncNotifier(
    private val isSyncCartFailedBefore: Boolean,
    private val callback: ResultCallback,
    private val newBagObjects: List<BagObject>,
) {
    fun run() {
        // An earlier sync failure takes precedence, so the caller gets the move-to-wishlist error
        // and newBagObjects are never delivered.
        if (this.isSyncCartFailedBefore) {
            val moveWishList = ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST
            callback.onError(moveWishList.code, moveWishList.message)
            return
        }
        callback.onSuccess(newBagObjects)
    }
}
