/*
 * Removes one product from the wishlist if the repository currently holds it, passing
 * BagEventHandler kind 19 as the handler; when the item is absent, nothing happens.
 */
package com.raltevo.android.vhbuildertools.bag

import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

class WishlistSaveAction(
    private val fragment: BagFragment,
    private val sku5: Sku5
) {
    suspend operator fun invoke() {
        if ((fragment.wishlistRepository as WishlistRepository).containsItem(sku5)) {
            (fragment.wishlistRepository as WishlistRepository).removeItems(
                listOf(sku5),
                BagEventHandler(fragment, 19)
            )
        }
    }
}
