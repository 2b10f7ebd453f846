/*
 * Fills a product row with one call to items on the given LazyRowScope, using the list size as
 * count and passing no key. The kind value picks which content-type lambda and item-content pair
 * receive the list and callbacks. Both objects of a pair get the same list, so every index the row
 * asks for lies inside it.
 */
package com.raltevo.android.vhbuildertools.bag2

import com.raltevo.android.vhbuildertools.productcarousel.CarouselItemContent
import com.raltevo.android.vhbuildertools.carousel.CarouselProductItemContent
import com.raltevo.android.vhbuildertools.productcarousel.ItemAt
import com.raltevo.android.vhbuildertools.productcarousel.ItemAtIndex
import com.raltevo.android.vhbuildertools.lazy.LazyRowScope
import uk.co.ralvavio.nbrownapp.core.compat.Product

// Fills a LazyRow with the products; kind selects the item content used.
@Suppress("UNCHECKED_CAST")
class LazyRowProductsBuilder(val items: List<Product>, val onProductClick: (Product, Int) -> Unit,
    val onAddToWishlist: (Product) -> Unit,
    val onRemoveFromWishlist: (Product) -> Unit, val kind: Int) : (LazyRowScope) -> Unit {
    override fun invoke(lazyRow: LazyRowScope) = when (kind) {
        // Kind 0 pairs LazyItemKeyAccessor, whose invoke returns null for each index, with
        // LazyProductItemContent.
        0 -> {
            lazyRow.items(
                count = items.size,
                key = null,
                contentType = LazyItemKeyAccessor(items),
                itemContent = LazyProductItemContent(items, onProductClick, onAddToWishlist, onRemoveFromWishlist)
            )
        }
        1-> {
            lazyRow.items(
                count = items.size,
                key = null,
                contentType = ItemIndexLambda(items),
                itemContent = ProductItemContent(items, onProductClick, onAddToWishlist, onRemoveFromWishlist)
            )
        }
        2-> {
            lazyRow.items(
                count = items.size,
                key = null,
                contentType = ItemAt(items),
                itemContent = CarouselItemContent(items, onProductClick, onAddToWishlist, onRemoveFromWishlist)
            )
        }
        else -> {
            // Any kind other than 0, 1 or 2, for example 3 or -1, falls through to this carousel
            // pair.
            lazyRow.items(
                count = items.size,
                key = null,
                contentType = ItemAtIndex(items),
                itemContent = CarouselProductItemContent(items, onProductClick, onAddToWishlist, onRemoveFromWishlist)
            )
        }
    }
}
