/*
 * Builds a product carousel for one inspiration look from a product-service response. onSuccess
 * maps each returned product to a tile with the view model's mapper and drops those that cannot be
 * mapped. It then passes a type-1 carousel, carrying the look's title, subtitle, image and
 * position, to carouselLiveData. onError only logs.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.deeplink.UrlHelper
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList

class BeInspiredCallback(
    val viewModel: ProductViewModel,
    val request: ContentDataModel.BeInspired.Look
) : ResultCallback {

    override fun onSuccess(response: Any) {
        (response as ProductDetailsList)
        val products = response.products.mapNotNull {
            viewModel.productTileModelMapper.buildProductItem(it, null)
        }
        // When no product maps to a tile, no carousel is built.
        if (products.isNotEmpty()) {
            // A look with no position uses slider index 0, and a missing look carousel title
            // becomes an empty string.
            viewModel.carouselLiveData.k(
                PDPCarouselModel(
                    carouselType = 1,
                    carouselItems = products,
                    analyticsContext = "beInspired",
                    titleStringResource = StringResource(request.title),
                    subtitleStringResource = StringResource(request.subtitle),
                    inspriationImageUrl = UrlHelper.prefixBaseUrl(request.fileName),
                    sliderIndex = request.position ?: 0,
                    sliderItemTitle = request.title,
                    lookCarouselTitle = request.lookCarouselTitle.orEmpty()
                )
            )
        }
    }

    override fun onError(code: Int, message: String) {
        AppLogger.d("failed to load be inspired. $message code: $code")
    }
}
