package com.raltevo.android.vhbuildertools.composables

import com.raltevo.android.vhbuildertools.productdetail.PDPCarouselModel
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailLambda
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.wishlist.WishListManager

/** The heart of a product page carousel item: saves the product, or takes it off the wishlist. */
class HtmlTagProcessor(
    private val mode: Int,
    private val fragment: ProductDetailsFragment,
    private val data: PDPCarouselModel
) : (ProductItem, Int, ProductViewHolder) -> Boolean {
    override fun invoke(item: ProductItem, position: Int, holder: ProductViewHolder): Boolean {
        item.isInWishlist = !item.isInWishlist
        WishListManager.getInstance().updateItem(item.sku, item.offerNumber) { ProductDetailLambda(fragment, 9).invoke(it) }
        return item.isInWishlist
    }
}
