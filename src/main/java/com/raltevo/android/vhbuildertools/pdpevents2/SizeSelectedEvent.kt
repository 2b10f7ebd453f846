/*
 * Analytics event for choosing a size on a product page. Unlike the colour event, item_id is the
 * variant's sku7 rather than the product's sku5, and the price is sent as a Float.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

class SizeSelectedEvent(
    productDetails: ProductDetails,
    variant: ProductDetails.Variant
) : AnalyticsEvent(
    name = "size_selected",
    params = bundleOf(
        "page" to "PDP",
        "item_name" to productDetails.name,
        "item_id" to variant.sku7.value,
        "price" to variant.price.toFloat(),
        "size" to variant.size
    )
)
