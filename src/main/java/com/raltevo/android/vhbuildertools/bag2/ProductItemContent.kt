/*
 * Returns a lazy-list item lambda that, for an index, looks up that product and shows
 * `ProductItem` with it, the same index and the three callbacks.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.core.compat.Product

fun ProductItemContent(
    products: List<Product>,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit
): @Composable (LazyItemScope.(Int) -> Unit) {
    return {
        // Indexes the captured list directly, so the list's item count must not exceed
        // `products.size`.
        val product = products[it]

        ProductItem(
            product = product,
            index = it,
            onProductClick = onProductClick,
            onAddToWishlist = onAddToWishlist,
            onRemoveFromWishlist = onRemoveFromWishlist
        )
    }
}
