/*
 * Builds a coroutine block that loads recommendations for a product number and stores them in
 * skuListState as Product items. Each item's saved flag comes from the wishlist.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.network.Result2
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.utils.Sku

/**
 * If wishlist contains Sku then Product isSaved = true
 */
fun PdpViewModel.recommendProductFlow(
    productNumber: String,
    onRecommendedProduct: () -> Unit
): suspend CoroutineScope.() -> Unit = {

    when (val result = productRepository.fetchRecommendations(deviceId, productNumber)) {
        is Result2.Success -> {
            // A null response or product list ends as an empty list.
            result.value.response?.products?.map {
                val sku = it.sku5
                // There is one wishlist lookup per recommended product.
                val saved = wishlistRepository.containsItem(sku)

                Product(
                    it.sku5,
                    it.offerCodes.firstOrNull(),
                    it.price,
                    wasPrice = it.wasPrice,
                    savingPrice = it.savePrice,
                    name = it.name,
                    imageUrl = it.imageUrl,
                    isSaved = saved
                )
            }.let {
                skuListState.value = it ?: emptyList()
                // The callback fires only when at least one product came back, never on failure or
                // empty results.
                if (it?.isNotEmpty() == true)
                    onRecommendedProduct()
            }
        }

        else -> {
            skuListState.value = listOf()
        }
    }

}
