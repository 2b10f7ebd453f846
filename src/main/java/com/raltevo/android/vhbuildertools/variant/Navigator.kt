package com.raltevo.android.vhbuildertools.variant

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

/**
 * A variant change on a bag item: the product, the variant picked for it and the variant the bag
 * line holds now.
 */
class Navigator(
    val product: ProductDetailsObject,
    val selectedVariant: ProductDetailsObject.ProductVariant,
    val currentVariant: ProductDetailsObject.ProductVariant
)
