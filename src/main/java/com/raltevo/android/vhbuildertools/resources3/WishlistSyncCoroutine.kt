/*
 * Pushes local wishlist items that the remote wishlist lacks to the remote repository. It fetches
 * the remote items and compares them with the local ones by sku5. It then marks the repository as
 * loading and sends one sku and quantity pair per missing item in a single addItems call. Any
 * exception is reported under a module tag and is not rethrown.
 */
package com.raltevo.android.vhbuildertools.resources3

import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

suspend fun MainApplication.syncWishlist(localWishlistItems: List<WishListItem>) {
    try {
        val repository = wishlistRepo!!.get() as WishlistRepository
        val wishListResp = repository.fetchItems()
        val wishListProductIds = wishListResp.map { it.sku5.value }
        
        val missingItems = findMissingItems(wishListProductIds, localWishlistItems)
        // With nothing missing it returns early, so the loading state is left untouched.
        if (missingItems.isEmpty()) return

        val wishlistRepoItem = wishlistRepo!!.get() as WishlistRepository
        wishlistRepoItem.loadingState.value = true
        val skuQuantities = missingItems.map {
            val quantity = getProductQuantity(it)
            // An item with an empty sku7 is sent by its sku5, otherwise by its sku7.
            val sku: Sku = it.sku7.isEmpty().let { i -> if (i) Sku5(it.sku5) else Sku7(it.sku7) }
            sku to quantity
        }
        
        val repo = wishlistRepo!!.get() as WishlistRepository
        repo.addItems(skuQuantities, false) { result ->
            if (result is Result2.Failure) {
                // A failed add is only printed to standard error; nothing is retried.
                System.err.println(result.message)
            }
        }
    } catch (e: Exception) {
        ErrorReporter.logError(e, "wishlist_module")
    }
}

// Local items whose sku5 the remote wishlist doesn't hold.
private fun findMissingItems(remoteSku5s: List<String>, localItems: List<WishListItem>): List<WishListItem> =
    localItems.filter { it.sku5 !in remoteSku5s }

// The number addItems pairs with each sku is the item's offer number.
private fun getProductQuantity(item: WishListItem): Int = item.offerNumber
