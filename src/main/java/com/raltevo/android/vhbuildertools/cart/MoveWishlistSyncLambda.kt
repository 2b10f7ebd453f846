/*
 * Clears the manager's cart and empties the bag list, then reports the outcome. An earlier sync
 * failure yields the move-to-wishlist sync error; otherwise the callback gets success with an
 * empty list.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

internal class MoveWishlistSyncLambda(
    private val cartManager: CartManager,
    private val isSyncCartFailedBefore: Boolean,
    private val callback: ResultCallback?
) {
    suspend operator fun invoke() {
        // State is reset before the callback runs, so the callback already sees an empty cart and
        // bag.
        cartManager.checkoutCart = null
        cartManager.bagObjectsLiveData.value = emptyList()
        if (isSyncCartFailedBefore) {
            callback?.onError(
                ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST.code,
                ErrorCode.SYNC_CART_ITEM_MOVE_WISHLIST.message
            )
        } else {
            callback?.onSuccess(emptyList<Any>())
        }
    }
}
