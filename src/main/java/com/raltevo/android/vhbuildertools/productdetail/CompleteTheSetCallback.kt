/*
 * Gathers complete-the-set products across result pages and shows them once paging ends. Each
 * page's products are appended to the shared list. The callback then either asks the view model
 * for page currentPage + 1 with that list, or maps the whole list to tiles for a type-2 carousel.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.resources3.StringResources

class CompleteTheSetCallback(
    val products: MutableList<ProductDetailsObject>,
    val currentPage: Int,
    val totalPages: Int,
    val viewModel: ProductViewModel,
    val skus: List<String>
) : ResultCallback {

    override fun onSuccess(response: Any) {
        response as ProductDetailsList
        // This is the same list that is handed on with the next page request below.
        this.products.addAll(response.products)

        // For example, page 2 of 3 requests page 3, while page 3 of 3 ends paging, as does any
        // page when totalPages is 0.
        if (currentPage != totalPages && totalPages != 0) {
            viewModel.loadSizeRecommendations(skus, this.products, currentPage + 1)
        } else {
            val products =
                this.products.mapNotNull {
                    viewModel.productTileModelMapper.buildProductItem(it, null)
                }
            if (products.isNotEmpty()) {
                viewModel.carouselLiveData.setValue(
                    PDPCarouselModel(
                        carouselType = 2,
                        products = products,
                        analyticType = "completeTheLook",
                        title = StringResource(StringResources.complete_the_set_carousel_title),
                        subtitle = StringResource(StringResources.complete_the_set_carousel_subtitle)
                    )
                )
            } else {
                // Reached when the combined list is empty or none of its items mapped to a tile.
                AppLogger.d("Product service returned no products from complete the set")
            }
        }
    }

    override fun onError(code: Int, message: String) {
        AppLogger.d("failed to load complete the set. $message code: $code")
    }
}
