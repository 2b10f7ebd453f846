/*
 * Analytics event for a tap on the product page image gallery, sending the product name, the
 * product sku5 id and the variant price as a Float. Its bundle comes from the androidx bundleOf
 * rather than the project's own helper.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

class ImageGalleryClickEvent(
    productDetails: ProductDetails,
    variant: ProductDetails.Variant
) : AnalyticsEvent(
    name = "image_gallery_click",
    params = bundleOf(
        "page" to "PDP",
        "item_name" to productDetails.name,
        "item_id" to productDetails.sku5.value,
        "price" to variant.price.toFloat()
    )
)
