package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder2
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2

/**
 * Applies a wishlist result to one row: posts the status to the activity and redraws the heart for
 * sku.
 */
class WishlistStatusHandler(
    val fragment: ProductListFragment,
    val sku: String,
    val viewHolder: ProductViewHolder2,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        val viewHolder1 = viewHolder
        val s = sku
        var i1: WishlistDataMarker? = null
        val r1 = fragment
        val i2 = caseIndex
        // The result is cast before the case dispatch, so any non-Result2 argument throws even if
        // the case ignores it.
        val j1 = o as Result2
        when (i2) {
            0 -> {
                val i3 = ProductListFragment.defaultPosition
                val activity: MainActivity? = r1.getMainActivity()
                if (activity != null) {
                    activity.postWishlistStatus(j1)
                }
                val i4 = r1.wishlistStore
                if (i4 != null) {
                    i1 = i4
                }
                val productId = Sku5(s)
                // Throws NullPointerException-style cast failure if wishlistStore is null, since
                // i1 then stays null.
                viewHolder1.setWishlisted((i1 as WishlistRepository).containsItem(productId))
            }
            else -> {
                val i3 = ProductListFragment.defaultPosition
                val activity: MainActivity? = r1.getMainActivity()
                if (activity != null) {
                    activity.postWishlistStatus(j1)
                }
                val i4 = r1.wishlistStore
                if (i4 != null) {
                    i1 = i4
                }
                val productId = Sku5(s)
                viewHolder1.setWishlisted((i1 as WishlistRepository).containsItem(productId))
            }
        }
    }
}
