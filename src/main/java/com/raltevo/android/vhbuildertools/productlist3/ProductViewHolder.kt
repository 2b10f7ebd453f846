/*
 * Holds the product carousel binding together with the callback, the analytics service and the
 * wishlist manager that the action and wishlist handlers read from it. The wishlist manager
 * defaults to the shared instance, so a caller can supply a different one.
 */
package com.raltevo.android.vhbuildertools.productlist3

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.ProductCarouselBinding
import com.raltevo.android.vhbuildertools.productlist.ProductListCallback
import com.raltevo.android.vhbuildertools.wishlist.WishListManager

/**
 * The [RecyclerView.ViewHolder] class for gallery
 */
internal class ProductViewHolder(
    val binding: ProductCarouselBinding,
    val callback: ProductListCallback, val analyticsService: AnalyticsService,
    val wishListItemHelper: WishListManager = WishListManager.getInstance(),
) :
    RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        /**
         * Constant to provide default position value
         */
        const val DEFAULT_INDEX = 0
    }
}
