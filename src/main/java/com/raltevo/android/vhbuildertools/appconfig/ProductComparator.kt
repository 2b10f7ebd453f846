package com.raltevo.android.vhbuildertools.appconfig

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

/**
 * Orders products as their numbers stand in the requested id list; products whose number is not
 * in the list go last.
 */
class ProductComparator(private val productIds: List<String>) : Comparator<ProductDetailsObject> {
    override fun compare(o1: ProductDetailsObject, o2: ProductDetailsObject): Int =
        position(o1).compareTo(position(o2))

    private fun position(product: ProductDetailsObject): Int =
        productIds.indexOf(product.productNumber).let { if (it < 0) Int.MAX_VALUE else it }
}
