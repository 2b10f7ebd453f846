/*
 * Bottom-sheet content that shows BagScreens.BagLayout with the callbacks and product list given
 * at construction.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetScope
import uk.co.ralvavio.nbrownapp.core.compat.Product

class WishlistSheetContent(val onDismissRequest: () -> Unit,
    val onClose: () -> Unit,
    val onProductClick: (Product, Int) -> Unit,
    val onAddToWishlist: (Product) -> Unit,
    val onRemoveFromWishlist: (Product) -> Unit,
    val onToggleWishlist: (Boolean) -> Unit,
    val products: List<Product>) : @Composable BottomSheetScope.() -> Unit {

    @Composable
    override fun invoke(bottomSheet: BottomSheetScope) {
        // All seven properties are passed in constructor order, and the sheet scope itself is not
        // used.
        BagScreens.BagLayout(onDismissRequest, onClose, onProductClick, onAddToWishlist, onRemoveFromWishlist, onToggleWishlist, products)
    }
}
