/*
 * Turns a callback-based product lookup into a coroutine result by resuming the given continuation
 * with SKU selections on success, or with an empty list on error. Each SKU is matched to the
 * product whose number equals its value, then to a variant with that same code, falling back to
 * the product's first variant. SKUs with no product, or a product with no variants, are dropped.
 */
package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.wishlist.ProductSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import uk.co.ralvavio.nbrownapp.utils.Sku

class SkuMatchCallback(
    val skus: List<Sku>,
    val continuation: Continuation<List<ProductSelection>>
) : ResultCallback {

    // Set once the continuation has been resumed
    var isCompleted: Boolean = false

    override fun onError(code: Int, message: String) {
        // This check stops a later error from resuming the continuation a second time, which the
        // coroutine library rejects with an exception.
        if (!isCompleted) {
            continuation.resume(emptyList())
            isCompleted = true
        }
    }

    override fun onSuccess(result: Any?) {
        val response = result as ProductDetailsList
        val list = skus.map { sku ->
            val product = response.products.find { it.productNumber == sku.value }
            product?.let {
                val variant = it.variants.find { v -> v.productVariantCode == sku.value }
                    ?: it.variants.firstOrNull()
                variant?.let { v ->
                    ProductSelection(
                        sku = sku,
                        product = it,
                        variant = v
                    )
                }
            }
        }.filterNotNull()

        continuation.resume(list)
        isCompleted = true
    }
}
