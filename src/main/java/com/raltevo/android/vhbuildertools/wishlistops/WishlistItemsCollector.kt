/*
 * Adapts an item-list collector to take the cached wishlist and pass on its items.
 */
package com.raltevo.android.vhbuildertools.wishlistops

import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

class WishlistItemsCollector(
    val upstream: FlowCollector<List<WishlistItem>>,
) : FlowCollector<WishlistRepository.CachedWishlist?> {
    override suspend fun emit(value: WishlistRepository.CachedWishlist?) {
        // A null cache is emitted as an empty list, so downstream never receives null.
        val items = value?.items ?: emptyList()
        upstream.emit(items)
    }
}
