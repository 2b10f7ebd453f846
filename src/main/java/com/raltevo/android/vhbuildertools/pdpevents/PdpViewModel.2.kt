package com.raltevo.android.vhbuildertools.pdpevents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.bag.data.AddToBagException
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

class PdpViewModel : ViewModel() {

    fun trackProductAction(
        action: ActionsCompat,
        product: ProductDetails,
        selectedVariant: ProductDetails.Variant?,
        selectedColour: ProductDetails.Colour?,
        defaultDisplayVariant: ProductDetails.Variant,
        isRecommendProductEnabled: Boolean,
        onRecommendedProduct: () -> Unit
    ) {
        viewModelScope.launch {
            // Use the only variant, else the selected one, else the default display variant where allowed.
            var variant = selectedVariant
            // A single-variant product ignores any selection.
            if (product.variants.size == 1) {
                variant = product.variants[0]
            } else {
                if (variant == null) {
                    // The default display variant is used only when the colour has no real sizes,
                    // there is more than one size, its colour is not "NO COLOUR" and it is
                    // available; otherwise the user must choose.
                    variant = if (hasRealSizes(product, selectedColour) || product.sizesFlow.value.size <= 1 || defaultDisplayVariant.colourName == "NO COLOUR" || defaultDisplayVariant.isUnavailable) null else defaultDisplayVariant
                }
            }

            if (variant == null) {
                // The error flag is raised only when the colour offers sizes to pick; with none,
                // this returns silently.
                if (product.sizesFor(selectedColour).isNotEmpty()) {
                    errorFlow.value = true
                }
                return@launch
            }

            // Loading is set only once a variant is resolved; early returns leave it unchanged.
            loadingFlow.value = true
            try {
                action.addSkuToBag(variant.sku, variant.option, variant.price.toFloat(), product.title)
                analyticsService.trackEvent(
                    AnalyticsEvent.AddToBagEvent(
                        value = variant.price.toDouble(),
                        currency = product.currency.currencyCode,
                        item = product.toAnalyticsItem(variant)
                    )
                )
                eventFlow.emit(ItemAddedToBagMessage)
            } catch (e: AddToBagException) {
                // Error code -22 emits ProductAddedEvent with the product code instead of a
                // failure message.
                if (e.isErrorCodeMinus22()) {
                    eventFlow.emit(ProductAddedEvent(product.productCode))
                } else {
                    eventFlow.emit(ItemNotAddedToBagMessage(e.errorMessage()))
                }
            }

            // Recommendations run after both a successful add and a handled AddToBagException,
            // before loading is cleared.
            if (isRecommendProductEnabled) {
                recommendProductFlow(product.info.productNumber, onRecommendedProduct)
            }
            loadingFlow.value = false
        }
    }
}
