/*
 * Removes one product from the wishlist repository, but only when the repository already holds it,
 * and passes the caller's callback through to the removal. Any exception is logged under the
 * wishlist module tag instead of reaching the caller.
 */
package com.raltevo.android.vhbuildertools.wishlist

import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2

class RemoveItemAction(
    private val productNumber: String,
    private val wishListManager: WishListManager,
    private val callback: ((Result2) -> Unit)?
) {
    suspend operator fun invoke() {
        try {
            val productIdToRemove = Sku5(productNumber)
            val repo = wishListManager.wishListRepository
            // When the item is absent, nothing is removed and the callback is not invoked here.
            if (repo.containsItem(productIdToRemove)) {
                repo.removeItems(listOf(productIdToRemove), callback)
            }
        } catch (e: Exception) {
            ErrorReporter.logError(e, "wishlist_module")
        }
    }
}
