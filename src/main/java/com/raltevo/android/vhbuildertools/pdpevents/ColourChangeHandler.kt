/*
 * Builds a coroutine block that runs when the shopper picks a new colour on the product screen. It
 * chooses which SKU to select, emits it, or null, to selectedSkuFlow, and emits the colour to
 * lookProductsFlow. It then sends a colour-selection analytics event when findVariant returns a
 * variant.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.pdpevents2.ColourSelectedEvent
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku7

fun PdpViewModel.colourChangeHandler(selectedColour: ProductDetails.Colour, product: ProductDetails, selectedVariantB4ChangeColour: ProductDetails.Variant?): suspend CoroutineScope.() -> Unit = {
    val sizeVariants = product.variants.filter { it.colour == selectedColour.name }

    val sku: Sku7? = if (PdpViewModel.hasRealSizes(product, selectedColour)) {
        selectedVariantB4ChangeColour?.let { prev ->
            sizeVariants.firstOrNull { it.size == prev.size && !it.isOos }?.sku7
        }
    } else {
        // Without real sizes, the first variant of the new colour is selected.
        if (sizeVariants.isNotEmpty()) sizeVariants.first().sku7 else null
    }

    if (sku != null) {
        selectedSkuFlow.emit(sku)
    } else {
        selectedSkuFlow.emit(null)
    }

    lookProductsFlow.emit(selectedColour)

    // Track colour selection
    findVariant(product, sku ?: selectedColour.sku7, null)?.let { variant ->
        analyticsService.track(ColourSelectedEvent(product, variant))
    }
}
