package com.raltevo.android.vhbuildertools.variant

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

/**
 * A variant change on a bag item, as CartManager.changeVariant builds it (product, the variant
 * picked, the variant the line holds): currentVariant is the variant the line becomes (added to or
 * set in the cart), selectedVariant the one it held until now (taken out by updateCartVariant).
 */
class Navigator(
    val product: ProductDetailsObject,
    val currentVariant: ProductDetailsObject.ProductVariant,
    val selectedVariant: ProductDetailsObject.ProductVariant
)
