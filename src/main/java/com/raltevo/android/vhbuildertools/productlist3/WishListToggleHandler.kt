/*
 * Handles a wishlist tap on a product tile by toggling the product through WishListManager,
 * passing a WishListStatusHandler as the completion callback, and logging an add or remove
 * analytics event.
 */
package com.raltevo.android.vhbuildertools.productlist3

import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder as ProductItemViewHolder
import com.raltevo.android.vhbuildertools.wishlistevents.WishListAddAction
import com.raltevo.android.vhbuildertools.wishlistevents.WishListRemoveAction
import uk.co.ralvavio.nbrownapp.utils.Sku

internal class WishListToggleHandler(private val viewHolder: ProductViewHolder, private val source: String,
                                     private val category: String, private val index: Int?,
                                     private val position: Int) : Function3<ProductItem, Int, ProductItemViewHolder, Any> {
    override operator fun invoke(p1: ProductItem, p2: Int, p3: ProductItemViewHolder): Any {
        val product = p1
        val itemPosition = p2
        // The category given to this handler is passed on as the status handler's title, which
        // that handler uses for item action tracking.
        val isAdd = WishListManager.toggleProduct(
            viewHolder.wishListItemHelper,
            product.sku,
            product.offerNumber,
            WishListStatusHandler(viewHolder, product, itemPosition, category, p3, index, position),
        )
        // The analytics event is sent only when the SKU parses; the toggle has already happened
        // either way.
        Sku.parse(p1.sku)?.let {
            viewHolder.analyticsService.trackEvent(
                if (isAdd) WishListAddAction(it, source) else WishListRemoveAction(
                    it,
                    source,
                ),
            )
        }

        return isAdd
    }
}
