package uk.co.ralvavio.nbrownapp.wishlist.data

import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * One cached wishlist entry: its product, its option when one was chosen, and its offer number.
 */
class WishlistItem(
    val sku5: Sku5,
    val option: Sku7? = null,
    val offerNumber: Int
)
