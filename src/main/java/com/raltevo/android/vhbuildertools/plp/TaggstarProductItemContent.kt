/*
 * Renders the list item at a given index as a ProductCard. It uses the same arguments, in the same
 * order, as ProductItemContentOperatorInvoke, so both item paths draw identical cards.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.s0.x
import uk.co.ralvavio.nbrownapp.core.compat.Product

class TaggstarProductItemContentOperatorInvoke(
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
        // items[index] throws IndexOutOfBoundsException for any index outside 0 until items.size;
        // with five products, for example, index 5 fails.
        ProductCard(index, brandName, onAddToWishlist, onRemoveFromWishlist, onProductClick, taggstarAnalyticsEvent, items[index], isTaggstarTagVisible, isTaggstarTagVisibleWithAnimation)
    }
}
