/*
 * Handles a size choice on the product page: it clears the error flag, publishes the chosen SKU,
 * resolves its variant and, only when needAddToBag is true, hands off to trackProductAction.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.pdpevents2.SizeSelectedEvent
import kotlin.Unit
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku7

suspend fun PdpViewModel.AddToBagLambda(
    product: ProductDetails,
    selectedSku7: Sku7,
    needAddToBag: Boolean,
    selectedColour: ProductDetails.Colour?,
    defaultDisplayVariant: ProductDetails.Variant,
    isRecommendProductEnabled: Boolean,
    action: ActionsCompat,
    onRecommendedProduct: () -> Unit
) {
    // Cleared first, before any suspension point below.
    errorFlow.emit(false)
    selectedSkuFlow.emit(selectedSku7)
    val selectedVariant = findVariant(product, selectedSku7, null)
    if (needAddToBag) {
        trackProductAction(action, product, selectedVariant, selectedColour, defaultDisplayVariant, isRecommendProductEnabled, onRecommendedProduct)
    }

    // The size-selected event needs a variant, so a null lookup result skips it.
    selectedVariant?.let { variant ->
        analyticsService.trackEvent(SizeSelectedEvent(product, variant))
    }
}
