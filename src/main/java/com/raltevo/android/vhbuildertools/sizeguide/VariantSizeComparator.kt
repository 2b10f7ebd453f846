package com.raltevo.android.vhbuildertools.sizeguide

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

/**
 * Orders a product's variants by size, following the size order the product lists in
 * colourSizes. Sizes the list does not name come last, in their incoming order.
 */
class VariantSizeComparator(private val product: ProductDetails) : Comparator<ProductDetails.Variant> {
    override fun compare(first: ProductDetails.Variant, second: ProductDetails.Variant): Int =
        compareValues(position(first), position(second))

    private fun position(variant: ProductDetails.Variant): Int =
        product.colourSizes.indexOf(variant.size).let { if (it < 0) Int.MAX_VALUE else it }
}
