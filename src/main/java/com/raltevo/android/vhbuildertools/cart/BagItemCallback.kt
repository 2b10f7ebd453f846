/*
 * Handles the outcome for one bag item while CartManager walks the bag list. Success or failure,
 * processing moves on to the next position, so one failure does not stop the walk.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import uk.co.ralvavio.nbrownapp.database.BagItem

internal class BagItemCallback(
    private val controller: CartManager,
    private val position: Int,
    private val items: ArrayList<BagItem>,
    private val response: ProductDetailsList,
    private val callback: ResultCallback?,
    private val item: BagItem,
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        controller.checkoutCart = result as CheckoutCart
        controller.processNextBagItem(position, items, response, callback)
    }

    override fun onError(errorCode: Int, message: String) {
        // On failure the item is flagged as moved to the wishlist and removed from the bag before
        // continuing.
        controller.itemsMovedToWishlist = true
        controller.removeBagItem(item)
        controller.processNextBagItem(position, items, response, callback)
    }
}
