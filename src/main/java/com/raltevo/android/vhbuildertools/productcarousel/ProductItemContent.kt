/*
 * Renders one product-list cell. It fetches the product at index i and draws it with ProductItem,
 * using the callbacks held from construction. Unlike the carousel cell, it adds no spacer after
 * the product.
 */
package com.raltevo.android.vhbuildertools.productcarousel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.promobanner.ProductItem
import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductItemContent(
    private val items: List<Product>,
    private val onProductClick: (Product, Int) -> Unit,
    private val onAddToWishlist: (Product) -> Unit,
    private val onRemoveFromWishlist: (Product) -> Unit
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        // Throws if i is outside items.
        val product = items[i]
        val index = i

        ProductItem(
            item = product,
            index = index,
            onItemClicked = onProductClick,
            onAddToWishlist = onAddToWishlist,
            onRemoveFromWishlist = onRemoveFromWishlist
        )
    }
}
