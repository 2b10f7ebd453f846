/*
 * Asks the view model's wishlist repository to remove one SKU, sent as a one-element list, with a
 * RemoveSkuCallback that receives the error-display and move-to-bag flags plus the SKU.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Lambda for removing SKU from wishlist
 */
internal class RemoveSkuFromWishlistLambda(
    private val viewModel: WishlistViewModel,
    private val sku5: Sku5,
    private val showErrorMessages: Boolean,
    private val isCalledFromMoveToBag: Boolean
) {
    suspend operator fun invoke() {
        viewModel.wishlistRepo.removeItems(
            listOf(sku5),
            RemoveSkuCallback(
                showErrorMessages,
                viewModel,
                isCalledFromMoveToBag,
                sku5
            )
        )
    }
}
