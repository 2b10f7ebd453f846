/*
 * Fetches recommendations for this device and product and turns each one into a Product that
 * records whether its SKU is already wishlisted. The mapped list is then passed to wishlistState.
 * An empty list is passed before the request and again on failure.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.network.NetworkResult
import uk.co.ralvavio.nbrownapp.core.compat.Product

internal suspend fun ProductViewModel.fetchRecommendationsSuspend() {

    wishlistState.j(emptyList())

    when (val result = productRepository.fetchRecommendations(deviceId, productNumber)) {
            is NetworkResult.Success -> {
                val products =
                    result.value.response?.products.orEmpty().map {
                            // Takes the first offer code, so a product with no offer codes throws
                            // NoSuchElementException. A null reviews list gives null.
                            Product(
                                it.sku,
                                it.offerCodes.first(),
                                it.priceText,
                                it.wasPriceText,
                                it.savePriceText,
                                it.title,
                                it.thumbImage,
                                wishlistRepository.containsItem(it.sku),
                                false,
                                it.reviews?.get(0),
                                it.reviewsCount,
                                it.multipleColours == true
                            )
                        }
                wishlistState.k(null, products)
            }
            is NetworkResult.Failure -> {
                wishlistState.j(emptyList())
            }
        }
    }
