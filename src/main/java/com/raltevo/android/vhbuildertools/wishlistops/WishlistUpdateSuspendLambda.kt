/*
 * Runs one wishlist write. If the item is already in the wishlist, replaceItem gets its sku5 and
 * variant; otherwise its sku5 is added with the given offer number. Results go to callback through
 * the repository, and exceptions are logged.
 */
package com.raltevo.android.vhbuildertools.wishlistops

import com.raltevo.android.vhbuildertools.offers.CrashLogger
import kotlin.Pair
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistOperationResult
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

class WishlistUpdateSuspendLambda(
    private val isAlreadyInWishlist: Boolean,
    private val wishlistRepository: WishlistRepository,
    private val wishListItem: WishlistItem,
    private val callback: (WishlistOperationResult) -> Unit,
    private val offerNumber: Int,
    private val showSnackbarMessage: Boolean,
) {
    suspend fun invokeSuspend() {
        try {
            if (isAlreadyInWishlist) {
                wishlistRepository.replaceItem(
                    wishListItem.sku5,
                    wishListItem.variant!!,
                    callback
                )
            } else {
                // Pairs sku5 with the offerNumber passed to this class, not with
                // wishListItem.offerNumber.
                val listToAdd = listOf(Pair(wishListItem.sku5, offerNumber))
                wishlistRepository.addItems(listToAdd, showSnackbarMessage, callback)
            }
        } catch (e: Exception) {
            // Nothing is rethrown, so callers of invokeSuspend never see the failure.
            CrashLogger.logException(wishlistRepository.logTag, e)
        }
    }
}
