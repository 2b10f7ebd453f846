/*
 * Renders one product card per lazy-row index. It reads the product from the list it was built
 * with and passes the product, its index and the three callbacks to ProductItem unchanged.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import com.raltevo.android.vhbuildertools.promobanner.ProductItem
import uk.co.ralvavio.nbrownapp.core.compat.Product

// Item content of a product LazyRow: one product card per index.
@Suppress("UNCHECKED_CAST")
class LazyProductItemContent(val items: List<Product>, val onProductClick: (Product, Int) -> Unit,
    val onAddToWishlist: (Product) -> Unit,
    val onRemoveFromWishlist: (Product) -> Unit) :
    @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be below items.size, which the row builder passes as the item count.
        val product = items[index]
        ProductItem(
            product = product,
            index = index,
            onProductClick = onProductClick,
            onAddToWishlist = onAddToWishlist,
            onRemoveFromWishlist = onRemoveFromWishlist
        )
    }
}
