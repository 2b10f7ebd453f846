package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.core.compat.Product

/**
 * Passes every callback and the product list through to BagLayout in the same
 * order, so adding a parameter means changing both signatures.
 */
@Composable
fun ColumnScope.BottomSheetContent(
    onDismissRequest: () -> Unit,
    onCheckout : () -> Unit,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit,
    onWishlistToggle: (Boolean) -> Unit,
    products: List<Product>
) {

    BagLayout(
        onDismissRequest,
        onCheckout,
        onProductClick,
        onAddToWishlist,
        onRemoveFromWishlist,
        onWishlistToggle,
        products,
    )
}
