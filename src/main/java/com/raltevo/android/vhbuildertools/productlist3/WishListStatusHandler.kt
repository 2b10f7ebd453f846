/*
 * Reacts to the result of a wishlist toggle by forwarding the status to the main activity,
 * rereading whether the product is now in the wishlist, updating the tile to match, and then
 * starting item action tracking.
 */
package com.raltevo.android.vhbuildertools.productlist3

import com.raltevo.android.vhbuildertools.inspiration.ProductListPresenter
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder as ProductItemViewHolder
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus

internal class WishListStatusHandler(private val viewHolder: ProductViewHolder, private val product: ProductItem,
                                     position1: Int, private val title: String,
                                     private val itemViewHolder: ProductItemViewHolder,
                                     private val index: Int?, private val position: Int) :
    Function1<WishlistStatus, Unit> {
    override operator fun invoke(status: WishlistStatus) {
        ((viewHolder.callback as ProductListPresenter).component.activity as? MainActivity)?.postWishlistStatus(status)
        // The tile state is read back from the wishlist manager rather than taken from the status,
        // so it matches what the manager holds after the toggle.
        val isAdded = viewHolder.wishListItemHelper.isInWishList(
            product.sku,
        )
        itemViewHolder.updateWishlistState(isAdded)
        (viewHolder.callback as ProductListPresenter).component.inspirationViewModel.startTrackingItemAction(
            title,
            index,
            position,
        )
    }
}
