/*
 * Adapts a collector of SKU lists to take wishlist items, passing on each item's variant when
 * present and its sku5 otherwise, in list order.
 */
package com.raltevo.android.vhbuildertools.wishlistops

import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.utils.Sku

class SkuMappingCollector(
    val upstream: FlowCollector<List<Sku>>,
) : FlowCollector<List<WishlistItem>> {
    override suspend fun emit(value: List<WishlistItem>) {
        val skuList = value.map { item -> item.variant ?: item.sku5 }
        upstream.emit(skuList)
    }
}
