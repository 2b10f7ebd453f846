/*
 * Receives the Result2 of a wishlist change for one product card and forwards it to the main
 * activity when there is one. It then sets the card's wishlisted flag from whether the fragment's
 * wishlist store contains the SKU. Both caseIndex branches perform the same steps, and
 * WishlistToggleHandler creates one instance per toggle.
 */
package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder2
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2

class WishlistStatusHandler(
    val fragment: ProductListFragment,
    val sku: String,
    val viewHolder: ProductViewHolder2,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        var wishlist: WishlistDataMarker? = null
        // The cast runs before the branch, so an argument that is not a Result2 fails before
        // either branch does anything.
        val result = o as Result2
        when (caseIndex) {
            0 -> {
                val activity: MainActivity? = fragment.getMainActivity()
                if (activity != null) {
                    // Posting comes first, so the activity still receives the result if the store
                    // lookup below fails.
                    activity.postWishlistStatus(result)
                }
                val store = fragment.wishlistStore
                if (store != null) {
                    wishlist = store
                }
                // The flag reflects what the store contains when this callback runs, not anything
                // read from the result itself.
                val productId = Sku5(sku)
                // Throws NullPointerException-style cast failure if wishlistStore is null, since
                // wishlist then stays null.
                viewHolder.setWishlisted((wishlist as WishlistRepository).containsItem(productId))
            }
            else -> {
                val activity: MainActivity? = fragment.getMainActivity()
                if (activity != null) {
                    activity.postWishlistStatus(result)
                }
                val store = fragment.wishlistStore
                if (store != null) {
                    wishlist = store
                }
                val productId = Sku5(sku)
                // The same lookup as case 0: the SKU is wrapped in Sku5, and the card is updated
                // from the store's contents.
                viewHolder.setWishlisted((wishlist as WishlistRepository).containsItem(productId))
            }
        }
    }
}
