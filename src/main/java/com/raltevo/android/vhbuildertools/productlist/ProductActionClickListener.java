/*
 * A click listener for a ProductViewHolder2 tile. Kind 0 sends the SKU, name, price and captured
 * position to the item callback. Any other kind sends a wishlist request and puts the tile into
 * its loading state.
 */
package com.raltevo.android.vhbuildertools.productlist;

import android.view.View;

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData;
import com.raltevo.android.vhbuildertools.binding.ProductTileBinding;

public final class ProductActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductViewHolder2 model;
    public final ProductItem state;
    public final int position;

    /**
     * The third argument is the position and the fourth is the kind. The position is fixed here,
     * so unlike getBindingAdapterPosition it does not follow later adapter moves.
     */
    public ProductActionClickListener(ProductViewHolder2 productViewHolder2, ProductItem productItem, int i, int i2) {
        this.kind = i2;
        this.model = productViewHolder2;
        this.state = productItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.model.onItemClickListener.invoke(this.state.getSku(), this.state.getName(), this.state.getPrice(), Integer.valueOf(this.position));
                break;
            default:
                // Only price and position are given; every other analytics field stays null.
                this.model.onWishlistClickListener.invoke(this.state.getSku(), this.state.getName(), Float.valueOf(this.state.getPrice()), new FirebaseAnalyticsEventData(null, null, null, null, Float.valueOf(this.state.getPrice()), null, null, null, null, null, null, Integer.valueOf(this.position), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null), this.state.getOfferNumber(), this.model);
                // The toggle stays hidden and the spinner shown until HeartIconUpdater's non-zero
                // branch sets them back.
                this.model.binding.btnWishlistToggle.setVisibility(8);
                this.model.binding.pbWishlistLoadingSpinner.setVisibility(0);
                break;
        }
    }
}
