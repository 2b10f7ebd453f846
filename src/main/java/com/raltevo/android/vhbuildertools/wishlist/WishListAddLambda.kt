/*
 * Runs one wish list write inside a coroutine: the item's sku5 picks replace or add, and the
 * optional callback is passed to whichever repository call runs.
 */
package com.raltevo.android.vhbuildertools.wishlist

import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2 as WishListResult

/**
 * Coroutine body that replaces the wish list entry when its sku5 is already listed, otherwise adds the item.
 */
class WishListAddLambda(
    private val wishListItem: WishListItem,
    private val wishListManager: WishListManager,
    private val callback: ((WishListResult) -> Unit)?,
    private val offerNumberFormatted: Int,
    private val showSnackbarMessage: Boolean
) {
    suspend fun invoke() {
        try {
            val sku = Sku5(wishListItem.sku5)
            // When sku7 is empty, the add path keys the item by its sku5 instead.
            val itemSku: Sku = if (wishListItem.sku7.isNotEmpty()) Sku7(wishListItem.sku7) else sku
            // Membership is checked by sku5 only, so a saved entry with that sku5 is replaced
            // rather than duplicated.
            val result = if (wishListManager.wishListRepository.containsItem(sku)) {
                wishListManager.wishListRepository.replaceItem(sku, newSku = Sku7(wishListItem.sku7), result = callback)
            } else {
                wishListManager.wishListRepository.addItems(listOf(Pair(itemSku, offerNumberFormatted)), showSnackbar = showSnackbarMessage, result = callback)
            }
        } catch (e: Exception) {
            // Any exception from the repository calls is logged and not rethrown to the caller.
            ErrorReporter.logError(e, "wishlist_module")
        }
    }
}
