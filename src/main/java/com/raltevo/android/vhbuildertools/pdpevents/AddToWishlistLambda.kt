/*
 * Callable that adds one SKU to the wishlist through the view model's repository, with
 * WishlistEventHandler receiving the outcome.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

class AddToWishlistLambda(
    private val sku: Sku5,
    private val viewModel: PdpViewModel,
    private val offerNumber: String?,
    private val showSnackbarOnSuccess: Boolean
) {
    suspend operator fun invoke() {
        // A missing or non-numeric offer number becomes 0; for example "12a" pairs the SKU with 0.
        val items = listOf(sku to (offerNumber?.toIntOrNull() ?: 0))
        (viewModel.wishlistRepository as WishlistRepository).addItems(items, true, WishlistEventHandler(0, viewModel, sku, showSnackbarOnSuccess))
    }
}
