/*
 * A Runnable that ends the wishlist loading state on a product row. It shows ic_heart_solid_filled
 * when selected and ic_heart_solid otherwise, then shows the toggle and hides the spinner, undoing
 * what the wishlist click listeners set. kind picks the holder type: 0 means ProductViewHolder,
 * and any other value means ProductViewHolder2.
 */
package com.raltevo.android.vhbuildertools.productlist;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources3.DrawableIds;

public final class HeartIconUpdater implements Runnable {
    public final int kind;
    public final boolean selected;
    public final RecyclerView.ViewHolder holder;

    public HeartIconUpdater(boolean selected, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The holder must match kind; a ProductViewHolder2 with kind 0, or the reverse, throws
        // ClassCastException when run.
        switch (this.kind) {
            case 0:
                ProductViewHolder productViewHolder = (ProductViewHolder) this.holder;
                if (this.selected) {
                    productViewHolder.binding.wishlistToggle.setImageResource(DrawableIds.ic_heart_solid_filled);
                } else {
                    productViewHolder.binding.wishlistToggle.setImageResource(DrawableIds.ic_heart_solid);
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the spinner gives up its space to the
                // toggle.
                productViewHolder.binding.wishlistToggle.setVisibility(0);
                productViewHolder.binding.loadingSpinner.setVisibility(8);
                break;
            default:
                ProductViewHolder2 productViewHolder2 = (ProductViewHolder2) this.holder;
                if (this.selected) {
                    productViewHolder2.binding.btnWishlistToggle.setImageResource(DrawableIds.ic_heart_solid_filled);
                } else {
                    productViewHolder2.binding.btnWishlistToggle.setImageResource(DrawableIds.ic_heart_solid);
                }
                productViewHolder2.binding.btnWishlistToggle.setVisibility(0);
                productViewHolder2.binding.pbWishlistLoadingSpinner.setVisibility(8);
                break;
        }
    }
}
