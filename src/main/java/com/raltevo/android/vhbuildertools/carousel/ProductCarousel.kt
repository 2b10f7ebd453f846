package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder

/**
 * A view that shows a row of product tiles (ProductCarouselView, BeInspiredProductCarouselView).
 * The click callbacks must be set before bindProducts.
 */
interface ProductCarousel {
    var onProductClicked: (productItem: ProductItem, position: Int) -> Unit
    var onWishlistClicked: (productItem: ProductItem, position: Int, viewHolder: ProductViewHolder) -> Boolean

    fun bindProducts(products: List<ProductItem>, topMargin: Int?, backgroundColour: String?, tabTitleTextColour: String?)
}
