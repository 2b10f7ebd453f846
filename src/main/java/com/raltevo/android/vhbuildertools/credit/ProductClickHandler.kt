package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.productdetail.PDPCarouselModel
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.productlist.ProductItem

/** A product page carousel item was tapped: its product opens (the recommended-product click). */
class ProductClickHandler(
    private val mode: Int,
    private val data: PDPCarouselModel,
    private val fragment: ProductDetailsFragment
) : (ProductItem, Int) -> Unit {
    override fun invoke(item: ProductItem, position: Int) {
        fragment.getMainActivity()?.nbNavigator?.openProduct(item.sku)
    }
}
