/*
 * Reports a product view to analytics: the variant selection, then a page view keyed by the
 * variant's SKU5, and, when fit is enabled, a product-add event.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.pdpevents.ProductAddEvent
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

suspend fun ProductViewedLambda(
    displayVariant: ProductDetails.Variant,
    analyticsService: AnalyticsService,
    uiState: PdpViewState
) {
    val sku7 = displayVariant.sku

    // uiState must be a LoadedViewState, since any other state makes this cast throw before any
    // event is sent.
    trackVariantSelection(analyticsService, sku7, (uiState as LoadedViewState).product, true)

    analyticsService.trackPageView("Product Detail Page", sku7.toSku5().value, "Product Details Page")

    if ((uiState as LoadedViewState).isFitEnabled) {
        val product = (uiState as LoadedViewState).product
        analyticsService.trackEvent(
            ProductAddEvent(
                (uiState as LoadedViewState).count,
                product.id,
                product.name
            )
        )
    }
}
