/*
 * Holds a product tile bound through WishlistItemBinding. It carries the item-click and
 * wishlist-click callbacks, together with the wishlistEnabled flag, for the adapter to use.
 */
package com.raltevo.android.vhbuildertools.productlist

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.WishlistItemBinding

class ProductViewHolder(
    view: View,
    val onItemClickListener: (ProductItem, Int) -> Unit,
    val onWishlistClickListener: (ProductItem, Int, ProductViewHolder) -> Boolean,
    val wishlistEnabled: Boolean = true,
) : RecyclerView.ViewHolder(view) {
    @JvmField val binding: WishlistItemBinding = WishlistItemBinding.bind(view)

    /**
     * Posting always defers the HeartIconUpdater to a later pass of the main loop, even when this
     * is called on the main thread, so callers on any thread can use it.
     */
    fun updateWishlistState(wishlisted: Boolean) {
        // Runs the update on the main thread
        Handler(Looper.getMainLooper()).post(HeartIconUpdater(wishlisted, this, DEFAULT_FLAG))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
