/*
 * Sits between two flows: each incoming list of SKU and product-details pairs becomes a list of
 * preview products sent downstream, and a null list is passed on as null. For each pair one
 * variant is chosen, its price and was-price are formatted as currency, and every variant of the
 * product is copied into a ProductVariant.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.beinspired.ProductVariant
import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class ProductListMapper(
    private val downstream: FlowCollector<List<PreviewProduct>?>,
) : FlowCollector<List<Pair<Sku, ProductDetails>>?> {

    override suspend fun emit(value: List<Pair<Sku, ProductDetails>>?) {
        // Output keeps input order and length, and an empty list maps to an empty list. In the
        // text-match fallback, a SKU value of 1234 would match a variant whose sku7 value is
        // 1234567. The variant list must not be empty, because the final first() throws on an
        // empty list.
        val mapped = value?.map { (sku, pdp) ->
            // Exact SKU match first, then a match on the SKU text, else the first variant.
            val variant = pdp.variants.firstOrNull { it.sku7 == sku }
                ?: pdp.variants.firstOrNull { it.sku7.value.contains(sku.value) }
                ?: pdp.variants.first()
            // The product-level sku5 becomes the preview's sku, while the chosen variant supplies
            // the image, price, sale flag and selectedVariant. promoText is null when the variant
            // has no was-price.
            PreviewProduct(
                sku = pdp.sku5,
                name = pdp.name,
                imageUrl = variant.images.main,
                price = formatPrice(variant.price, pdp.currency),
                promoText = variant.wasPrice?.let { formatPrice(it, pdp.currency) },
                isSale = variant.onSale,
                selectedVariant = ProductVariant(
                    colour = variant.colour,
                    size = variant.size,
                    sku7 = variant.sku7,
                ),
                variants = pdp.variants.map {
                    ProductVariant(
                        colour = it.colour,
                        size = it.size,
                        sku7 = it.sku7,
                    )
                },
                product = pdp,
                taggstarTag = pdp.taggstarTags?.firstOrNull(),
            )
        }
        // Emits once for each upstream value, nulls included.
        downstream.emit(mapped)
    }
}

/** The amount in the product's currency, e.g. "£10.99". */
private fun formatPrice(price: BigDecimal, currency: Currency): String =
    NumberFormat.getCurrencyInstance(Locale.UK).apply { this.currency = currency }.format(price)
