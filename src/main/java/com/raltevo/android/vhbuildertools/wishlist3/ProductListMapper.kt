package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.beinspired.ProductVariant
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.wh.BottomSheetHost
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku

/**
 * Maps each SKU and product details pair to a PreviewProduct and passes the list on; the order of
 * items is kept.
 */
class ProductListMapper(
    private val downstream: FlowCollector<List<PreviewProduct>?>,
) : FlowCollector<List<Pair<Sku, ProductDetails>>?> {

    override suspend fun emit(value: List<Pair<Sku, ProductDetails>>?) {
        // A null list is forwarded as null, and an empty list stays empty.
        val mapped = value?.map { (sku, pdp) ->
            // Exact SKU match first, then a match on the SKU text, else the first variant.
            val variant = pdp.variants.firstOrNull { it.sku == sku }
                ?: pdp.variants.firstOrNull { it.sku.value.contains(sku.value) }
                ?: pdp.variants.first()
            PreviewProduct(
                productId = pdp.productId,
                name = pdp.name,
                imageUrl = variant.image.url,
                price = BottomSheetHost.formatPrice(variant.price, pdp.currency),
                previousPrice = variant.promoPrice?.let { BottomSheetHost.formatPrice(it, pdp.currency) },
                isSale = variant.isSale,
                selectedVariant = ProductVariant(
                    colourName = variant.colour,
                    size = variant.size,
                    sku = variant.sku,
                ),
                variants = pdp.variants.map {
                    // Lists every variant of the product, including the one chosen as
                    // selectedVariant.
                    ProductVariant(
                        colourName = it.colour,
                        size = it.size,
                        sku = it.sku,
                    )
                },
                product = pdp,
                taggstarTag = pdp.taggstarTags?.firstOrNull(),
            )
        }
        // Emits exactly once per incoming value, including when that value is null.
        downstream.emit(mapped)
    }
}
