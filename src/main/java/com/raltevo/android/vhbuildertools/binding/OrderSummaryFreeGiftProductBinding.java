/*
 * Inflates the free-gift product row in the order summary and requires eight child views, from the
 * product image through the quantity text. The lookups nest so that each runs only after the
 * previous one found its view. id is overwritten before every lookup, so the single throw at the
 * end names the first view that came back null. The constructor receives all ten views, but only
 * the root and six children are kept in fields. getRoot returns the same ConstraintLayout that was
 * cast right after inflation.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryFreeGiftProductBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatImageView productImage;
    public final CardView priceSavingContainer;
    public final AppCompatTextView colourSize;
    public final AppCompatTextView itemDelay;
    public final AppCompatTextView priceSaving;
    public final AppCompatTextView productName;
    public final AppCompatTextView quantity;

    /**
     * rootLayout and pricesLayout are accepted but not stored. rootLayout also receives the very
     * object given as rootView.
     */
    private OrderSummaryFreeGiftProductBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView productImage,
            @NonNull LinearLayoutCompat pricesLayout,
            @NonNull CardView priceSavingContainer,
            @NonNull AppCompatTextView colourSize,
            @NonNull AppCompatTextView itemDelay,
            @NonNull AppCompatTextView priceSaving,
            @NonNull AppCompatTextView productName,
            @NonNull AppCompatTextView quantity
    ) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.priceSavingContainer = priceSavingContainer;
        this.colourSize = colourSize;
        this.itemDelay = itemDelay;
        this.priceSaving = priceSaving;
        this.productName = productName;
        this.quantity = quantity;
    }

    @NonNull
    public static OrderSummaryFreeGiftProductBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent
    ) {
        // The row is inflated with parent's layout params but not attached, so the caller inserts
        // it. parent may be null.
        View rootView = inflater.inflate(
                LayoutIds.item_order_summary_free_gift_product,
                parent,
                false
        );
        // The cast happens before any lookup, so a root of the wrong type fails with
        // ClassCastException before any missing-view check runs.
        ConstraintLayout root = (ConstraintLayout) rootView;

        // Lookup order: image, prices layout, saving container, colour/size, delay, saving text,
        // product name, quantity. A missing view in this order decides which id ends up in the
        // message.
        int id = ResourceIds.imgv_order_summary_item;
        AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (productImage != null) {
            id = ResourceIds.ll_order_summary_prices;
            // pricesLayout must exist even though no field keeps it; without it the whole bind
            // fails.
            LinearLayoutCompat pricesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (pricesLayout != null) {
                id = ResourceIds.order_summary_price_saving_container;
                CardView priceSavingContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (priceSavingContainer != null) {
                    id = ResourceIds.tv_colour_size;
                    AppCompatTextView colourSize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (colourSize != null) {
                        id = ResourceIds.tv_item_delay;
                        AppCompatTextView itemDelay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (itemDelay != null) {
                            id = ResourceIds.tv_order_summary_price_saving;
                            AppCompatTextView priceSaving = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (priceSaving != null) {
                                id = ResourceIds.tv_product_name;
                                AppCompatTextView productName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (productName != null) {
                                    id = ResourceIds.tv_qty;
                                    AppCompatTextView quantity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (quantity != null) {
                                        // The root layout is passed both as root view and as layout.
                                        return new OrderSummaryFreeGiftProductBinding(
                                                root,
                                                root,
                                                productImage,
                                                pricesLayout,
                                                priceSavingContainer,
                                                colourSize,
                                                itemDelay,
                                                priceSaving,
                                                productName,
                                                quantity
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the first six views are found but tv_product_name is absent, id holds
        // tv_product_name and the quantity lookup never runs.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: " + resourceName
        );
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
