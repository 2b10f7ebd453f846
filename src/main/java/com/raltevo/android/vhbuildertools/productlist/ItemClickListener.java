/*
 * A click listener for a ProductViewHolder row. Kind 0 reports an item click; any other kind
 * reports a wishlist click and switches the row to its loading state.
 */
package com.raltevo.android.vhbuildertools.productlist;

import android.view.View;

import com.raltevo.android.vhbuildertools.binding.WishlistItemBinding;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductViewHolder viewHolder;
    public final ProductItem item;

    public ItemClickListener(ProductViewHolder viewHolder, ProductItem item, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductViewHolder viewHolder = this.viewHolder;
                // The position is read at click time, so it follows later adapter moves. It can be
                // RecyclerView.NO_POSITION (-1) during a layout change.
                viewHolder.getOnItemClickListener().invoke(this.item, viewHolder.getBindingAdapterPosition());
                break;
            default:
                ProductViewHolder viewHolder2 = this.viewHolder;
                viewHolder2.getOnWishlistClickListener().invoke(this.item, viewHolder2.getBindingAdapterPosition(), viewHolder2);
                WishlistItemBinding wishlistItemBinding = this.viewHolder.binding;
                // The toggle stays hidden and the spinner visible until something, such as
                // HeartIconUpdater with kind 0, restores them.
                wishlistItemBinding.wishlistToggle.setVisibility(8);
                wishlistItemBinding.loadingSpinner.setVisibility(0);
                break;
        }
    }
}
