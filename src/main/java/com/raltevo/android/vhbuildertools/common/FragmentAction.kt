package com.raltevo.android.vhbuildertools.common

import com.raltevo.android.vhbuildertools.productdetail.ProductDetailLambda
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment

/**
 * Callbacks the product page hands out with their data: code 12 opens the gallery of the images
 * (data) at the tapped position, code 13 posts the wishlist answer of a saved product.
 */
class FragmentAction(
    private val code: Int,
    private val fragment: ProductDetailsFragment,
    private val data: Any?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (code) {
            12 -> fragment.onGalleryImageClicked(value as Int, data as List<String>)
            else -> ProductDetailLambda(fragment, 10).invoke(value)
        }
    }
}
