/*
 * Turns a callback-style product fetch into the result of a suspended coroutine. On success it
 * pairs each requested SKU with its product and one of that product's variants. On error it
 * resumes with an empty list.
 */
package com.raltevo.android.vhbuildertools.wishlist

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import uk.co.ralvavio.nbrownapp.utils.Sku
import kotlin.Result
import kotlin.coroutines.Continuation

internal class FetchCallback(
    private val skus: List<Sku>,
    private val continuation: Continuation<List<ProductSelection>>
) : ResultCallback {
    private var resumed = false

    override fun onSuccess(result: Any?) {
        val response = result as ProductDetailsList
        val selections = skus.mapNotNull { sku ->
            val product = response.products.find { p -> p.productNumber == sku.value }
            if (product != null) {
                // Prefers the variant whose sku9 equals the SKU value and otherwise takes the
                // first variant; a product with no variants drops that SKU.
                val variant = product.variants.find { v -> v.sku9 == sku.value }
                    ?: product.variants.firstOrNull()
                if (variant != null) ProductSelection(sku, product, variant) else null
            } else null
        }
        continuation.resumeWith(Result.success(selections))
        resumed = true
    }

    override fun onError(code: Int, message: String) {
        // An error becomes an empty result rather than an exception, and the flag stops an error
        // that arrives after a resume from resuming again.
        if (!resumed) {
            continuation.resumeWith(Result.success(emptyList()))
            resumed = true
        }
    }
}
