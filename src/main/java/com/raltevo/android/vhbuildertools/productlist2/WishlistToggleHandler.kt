/*
 * Adapts a product card's wishlist action to the view model. It passes the SKU, the optional size
 * and a WishlistStatusHandler bound to that card to addToWishlist, reports the click with the
 * returned flag, and returns that flag to the caller. The two caseIndex branches differ only in
 * the index handed to WishlistStatusHandler.
 */
package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder2

class WishlistToggleHandler(
    val fragment: ProductListFragment,
    val caseIndex: Int,
) : Function6<String, String, Float, FirebaseAnalyticsEventData, String?, ProductViewHolder2, Boolean> {

    override fun invoke(
        o1: String,
        o2: String,
        o3: Float,
        o4: FirebaseAnalyticsEventData,
        o5: String?,
        o6: ProductViewHolder2,
    ): Boolean {
        val sku = o1
        o3.javaClass
        val size = o5
        val viewHolder = o6
        when (caseIndex) {
            0 -> {
                val wasAdded = fragment.viewModel.addToWishlist(sku, size, WishlistStatusHandler(fragment, sku, viewHolder, 0))
                // trackProductClick runs after addToWishlist, so the reported flag is the one the
                // view model returned.
                fragment.trackProductClick(sku, wasAdded)
                return wasAdded
            }
            else -> {
                val wasAdded = fragment.viewModel.addToWishlist(sku, size, WishlistStatusHandler(fragment, sku, viewHolder, 1))
                fragment.trackProductClick(sku, wasAdded)
                return wasAdded
            }
        }
    }
}
