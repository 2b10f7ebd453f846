/*
 * Renders one carousel cell. It looks up the product at the given index and draws it with
 * ProductItem, passing the three callbacks stored at construction. It then adds an 8dp spacer
 * after the product so that neighbouring cells in the row are spaced apart.
 */
package com.raltevo.android.vhbuildertools.productcarousel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.promobanner.ProductItem
import uk.co.ralvavio.nbrownapp.core.compat.Product

class CarouselItemContent(
    private val items: List<Product>,
    private val onCarouselProductClick: (Product, Int) -> Unit,
    private val onCarouselAddToWishlist: (Product) -> Unit,
    private val onRemoveFromWishlist: (Product) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items; showCarousel builds this with the same list whose size
        // it gives the row.
        val item = items[index]

        ProductItem(
            product = item,
            index = index,
            onProductClick = onCarouselProductClick,
            onAddToWishlist = onCarouselAddToWishlist,
            onRemoveFromWishlist = onRemoveFromWishlist
        )

        Spacer(Modifier.width(8.dp))
    }
}
