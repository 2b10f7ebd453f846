package com.raltevo.android.vhbuildertools.resources3

import com.raltevo.android.vhbuildertools.callbacks.ActionHandler
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

/**
 * Uploads local wishlist items that the remote wishlist lacks; any exception, including one from
 * the fetch, is reported instead of thrown.
 */
suspend fun MainApplication.syncWishlist(localWishlistItems: List<WishListItem>) {
    try {
        val repository = wishlistRepo!!.get() as WishlistRepository
        val wishListResp = repository.fetchItems()
        val wishListProductIds = wishListResp.map { it.productNo }
        
        val missingItems = findMissingItems(wishListProductIds, localWishlistItems)
        // Nothing to upload, so the loading state is never touched.
        if (missingItems.isEmpty()) return

        val wishlistRepoItem = wishlistRepo!!.get() as WishlistRepository
        wishlistRepoItem.loadingState.k(null, true)
        val skuQuantities = missingItems.map {
            val quantity = getProductQuantity(it)
            // An empty sku7 falls back to the item's sku5 value; otherwise sku7 wins.
            val sku: Sku = it.sku7.isEmpty().let { i -> if (i) Sku5(it.sku5) else Sku7(it.sku7) }
            sku to quantity
        }
        
        val repo = wishlistRepo!!.get() as WishlistRepository
        repo.addItems(skuQuantities, false, ActionHandler { _, isSuccess, e ->
            if (isSuccess) {
                println("")
            } else {
                e.printStackTrace()
            }
        })
    } catch (e: Exception) {
        ErrorReporter.logError(e, "wishlist_module")
    }
}
