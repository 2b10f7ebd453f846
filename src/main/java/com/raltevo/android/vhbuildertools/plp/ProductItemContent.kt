/*
 * Renders the list item at a given index as a ProductCard. It passes along the tag-visibility
 * flags, brand name, and click, wishlist and analytics callbacks that were fixed when the instance
 * was built.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.s0.x
import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductItemContentOperatorInvoke(
    private val items: List<Product>,
    private val isTaggstarTagVisible: Boolean,
    private val isTaggstarTagVisibleWithAnimation: Boolean,
    private val brandName: String,
    private val onProductClick: (Product, Int) -> Unit,
    private val onAddToWishlist: (Product) -> Unit,
    private val onRemoveFromWishlist: (Product) -> Unit,
    private val taggstarAnalyticsEvent: (String, String, String, Int) -> Unit
) {
    @Composable
    operator fun x.invoke(index: Int) {
        // items[index] throws IndexOutOfBoundsException outside 0 until items.size; for example,
        // with three products only 0, 1 and 2 are valid.
        ProductCard(index, brandName, onAddToWishlist, onRemoveFromWishlist, onProductClick, taggstarAnalyticsEvent, items[index], isTaggstarTagVisible, isTaggstarTagVisibleWithAnimation)
    }
}
