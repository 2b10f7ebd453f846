/*
 * Two-argument callbacks for the product detail fragment, chosen by action code and returning
 * Unit. Codes 0 to 3 open the review image gallery, and code 4 hands a context and a link string
 * to PdpLinkOpener. Any other code treats the first argument as a recommended product. Arguments
 * are cast without checks, so a caller passing other types gets a ClassCastException.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.content.Context
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.core.compat.Product

class PdpFunction2(private val fragment: ProductDetailsFragment, private val action: Int) :
    Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (action) {
            0 -> {
                // The first argument is the image list and the second the start index; the gallery
                // takes them the other way round.
                fragment.openReviewImageGallery(p2 as Int, p1 as List<*>)
                return Unit
            }
            1 -> {
                fragment.openReviewImageGallery(p2 as Int, p1 as List<*>)
                return Unit
            }
            2 -> {
                fragment.openReviewImageGallery(p2 as Int, p1 as List<*>)
                return Unit
            }
            3 -> {
                fragment.openReviewImageGallery(p2 as Int, p1 as List<*>)
                return Unit
            }
            4 -> {
                PdpLinkOpener(fragment)(p1 as Context, p2 as String)
                return Unit
            }
            else -> {
                val product = p1 as Product
                fragment.bottomSheetHelper.dismiss()
                val viewModel = fragment.viewModel
                // The analytics event carries the first five characters of the clicked product's code
                val productCode = product.sku.value.substring(0, 5)
                val currentSku = (viewModel.productRepository as ProductDataRepository).currentSku
                viewModel.analyticsService.track(
                    AnalyticsEvent.RecommendedProductClicked(productCode, currentSku)
                )
                fragment.getMainActivity()?.nbNavigator?.openProduct(product.sku.value)
                return Unit
            }
        }
    }
}
