/*
 * Merges the bag kept on the device with the server cart and then finishes the sync. Local items
 * matched in the server cart have the server quantity taken off and are dropped when nothing is
 * left. The server cart is then stored on the CartManager. If no local items remain, the sync
 * finishes on the main thread; otherwise product details are fetched for the remaining SKUs
 * through a paged callback.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ProductOptionsMapper
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

class BagSyncLambda (
    private val cartObject: CheckoutCart?,
    private val cartManager: CartManager,
    private val callback: ResultCallback?
) {
    fun run() {
        val checkoutCart = cartObject
        // A null cart counts as empty, so no local item matches and all of them go on to the
        // product fetch.
        val serverCart: List<ApiCartEntry> = checkoutCart?.cartEntries ?: emptyList()

        val localCallback = callback

        // 1. Load the locally stored bag items
        val itemsToSync = ArrayList<BagItem>()
        itemsToSync.addAll(LocalBagRepository.getAndSanitiseBagItems())

        // 2. Reduce or drop local items that are already in the server cart
        val iterator = itemsToSync.iterator()
        while (iterator.hasNext()) {
            val localItem = iterator.next()
            val serverItem = CartManager.findCartEntry(localItem, serverCart)

            if (serverItem != null) {
                // Worked numbers: local 3, server 1 keeps the item with 2; local 2, server 2 (or
                // more) removes it. A null server quantity counts as 0 and leaves the item
                // unchanged.
                val newQuantities = localItem.quantities - (serverItem.quantity ?: 0)
                if (newQuantities > 0) {
                    localItem.quantities = newQuantities
                } else {
                    // Removing through the iterator is what allows deleting from the list while
                    // looping over it.
                    iterator.remove()
                }
            }
        }

        // 3. Apply Server Cart
        cartManager.checkoutCart = checkoutCart

        if (itemsToSync.isEmpty()) {
            // This runs on IO (CartSyncResultCallback); the cart's LiveData are set on the main thread.
            CoroutineScope(Dispatchers.Main).launch { cartManager.finishBagSync(checkoutCart, localCallback, false) }
        } else {
            // Reset before the fetch, which runs only when local items remain.
            cartManager.itemsMovedToWishlist = false

            val itemIds = ArrayList<String>(itemsToSync.size)
            for (item in itemsToSync) {
                itemIds.add(item.sku7)
            }

            // The page count comes from the SKU list and is the limit handed to the paged
            // callback.
            val maxPageLimit = ProductOptionsMapper.calculatePageCount(itemIds)
            val items = ArrayList<ProductDetailsObject>()

            // Starts with an empty result list at page 0 and gets its own copy of the remaining
            // items.
            val dbCallback = PagedItemsCallback(
                items,
                0,
                maxPageLimit,
                ArrayList(itemsToSync),
                cartManager,
                localCallback,
                itemIds,
                checkoutCart
            )

            // The fetch starts at page 0, matching the start page given to dbCallback.
            cartManager.productRepository.fetchProducts(itemIds, dbCallback, ProductRequester.CallType.BAG, 0)
        }
    }
}
