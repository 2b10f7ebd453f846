/*
 * Holds one wishlist item row binding and the callbacks for changing colour, size or quantity,
 * deleting, moving or opening a product's details.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ViewBagWishlistItemBinding

class ProductViewHolder(
    val binding: ViewBagWishlistItemBinding,
    val onColourChange: ((LegacyBagPageObject, String) -> Unit),
    val onSizeChange: ((LegacyBagPageObject, String) -> Unit),
    val onQuantityChange: ((LegacyBagPageObject, Int) -> Unit),
    val onProductDeleted: ((LegacyBagPageObject) -> Unit),
    val onProductMoved: ((LegacyBagPageObject) -> Unit),
    val goToPDP: ((LegacyBagPageObject) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Zero marks bag item rows.
         */
        val VIEW_TYPE_BAG_ITEM: Int = 0
    }
}
