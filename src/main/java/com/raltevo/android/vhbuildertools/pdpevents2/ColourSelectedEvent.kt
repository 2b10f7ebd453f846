/*
 * Analytics event for choosing a colour on a product page, recording the product name, the
 * product-level sku5 id, the variant price as a Float and the variant's colour.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

class ColourSelectedEvent(
    productDetails: ProductDetails,
    variant: ProductDetails.Variant
) : AnalyticsEvent(
    name = "colour_selected",
    params = bundleOf(
        "page" to "PDP",
        "item_name" to productDetails.name,
        "item_id" to productDetails.sku5.value,
        "price" to variant.price.toFloat(),
        "colour" to variant.colour
    )
)
