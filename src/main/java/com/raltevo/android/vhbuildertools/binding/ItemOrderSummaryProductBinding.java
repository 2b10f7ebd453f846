/*
 * Inflates one product row of an order summary and gathers its image, text and price views.
 * inflate runs ten child lookups in a fixed order, each nested inside the previous success, so the
 * binding is built only when all ten are present. The id variable tracks the current lookup, and
 * when one fails it names the missing view in the NullPointerException thrown at the end. The root
 * view also serves as the container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only in the private constructor. Their names do not follow the resource
 * ids, so check the constructor when mapping a field to its view.
 */
public final class ItemOrderSummaryProductBinding implements ViewBinding {
    /**
     * Always the same view as root: inflate casts the inflated root to ConstraintLayout and passes
     * it in both positions.
     */
    public final ConstraintLayout container;
    public final AppCompatImageView image;
    public final AppCompatTextView colourSizeText;
    public final AppCompatTextView itemDelayText;
    public final AppCompatTextView itemPriceText;
    /**
     * Holds the CardView found under order_summary_price_saving_container, not the
     * LinearLayoutCompat found under ll_order_summary_prices.
     */
    public final CardView pricesLayout;
    /**
     * A text view: the one found under tv_was_price and passed in as textViewPriceValue.
     */
    public final AppCompatTextView priceSavingCard;
    /**
     * Comes from the view under tv_order_summary_price_saving.
     */
    public final AppCompatTextView priceSavingText;
    public final AppCompatTextView outOfStockText;
    public final AppCompatTextView productNameText;
    public final AppCompatTextView quantityText;
    public final ConstraintLayout root;

    /**
     * Arguments are positional, and many share the type AppCompatTextView, so reordering them
     * compiles silently while wiring texts to the wrong fields.
     */
    private ItemOrderSummaryProductBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItemSummaryProduct,
            @NonNull AppCompatImageView imgvOrderSummaryItem,
            @NonNull LinearLayoutCompat llOrderSummaryPrices,
            @NonNull CardView orderSummaryPriceSavingContainer,
            @NonNull AppCompatTextView textViewPriceValue,
            @NonNull AppCompatTextView tvColourSize,
            @NonNull AppCompatTextView tvItemDelay,
            @NonNull AppCompatTextView tvItemPrice,
            @NonNull AppCompatTextView tvOrderSummaryPriceSaving,
            @NonNull AppCompatTextView tvOutOfStock,
            @NonNull AppCompatTextView tvProductName,
            @NonNull AppCompatTextView tvQty
    ) {
        this.root = rootView;
        this.container = clItemSummaryProduct;
        this.image = imgvOrderSummaryItem;
        this.pricesLayout = orderSummaryPriceSavingContainer;
        this.priceSavingCard = textViewPriceValue;
        this.colourSizeText = tvColourSize;
        this.itemDelayText = tvItemDelay;
        this.itemPriceText = tvItemPrice;
        this.priceSavingText = tvOrderSummaryPriceSaving;
        this.outOfStockText = tvOutOfStock;
        this.productNameText = tvProductName;
        this.quantityText = tvQty;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Passing viewGroup lets the XML root's layout params be resolved against it, while
     * attachToRoot false leaves adding the view to the caller. viewGroup may be null, in which
     * case those params are dropped.
     */
    public static ItemOrderSummaryProductBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup
    ) {
        View rootView = layoutInflater.inflate(
                LayoutIds.item_order_summary_product,
                viewGroup,
                false
        );
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view error.
        ConstraintLayout clItemSummaryProduct = (ConstraintLayout) rootView;
        // id is updated before every findChildViewById call, so whichever lookup returns null
        // leaves its id here for the error message.
        int id = ResourceIds.imgv_order_summary_item;
        AppCompatImageView imgvOrderSummaryItem = (AppCompatImageView) ViewBindings.findChildViewById(
                rootView,
                id
        );
        if (imgvOrderSummaryItem != null) {
            // Only the first missing view is reported; once a lookup fails, the views later in the
            // chain are never looked up.
            id = ResourceIds.ll_order_summary_prices;
            LinearLayoutCompat llOrderSummaryPrices = (LinearLayoutCompat) ViewBindings.findChildViewById(
                    rootView,
                    id
            );
            if (llOrderSummaryPrices != null) {
                id = ResourceIds.order_summary_price_saving_container;
                CardView orderSummaryPriceSavingContainer = (CardView) ViewBindings.findChildViewById(
                        rootView,
                        id
                );
                if (orderSummaryPriceSavingContainer != null) {
                    id = ResourceIds.tv_colour_size;
                    AppCompatTextView tvColourSize = (AppCompatTextView) ViewBindings.findChildViewById(
                            rootView,
                            id
                    );
                    if (tvColourSize != null) {
                        id = ResourceIds.tv_item_delay;
                        AppCompatTextView tvItemDelay = (AppCompatTextView) ViewBindings.findChildViewById(
                                rootView,
                                id
                        );
                        if (tvItemDelay != null) {
                            id = ResourceIds.tv_item_price;
                            AppCompatTextView tvItemPrice = (AppCompatTextView) ViewBindings.findChildViewById(
                                    rootView,
                                    id
                            );
                            if (tvItemPrice != null) {
                                id = ResourceIds.tv_order_summary_price_saving;
                                AppCompatTextView tvOrderSummaryPriceSaving = (AppCompatTextView) ViewBindings.findChildViewById(
                                        rootView,
                                        id
                                );
                                if (tvOrderSummaryPriceSaving != null) {
                                    id = ResourceIds.tv_out_of_stock;
                                    AppCompatTextView tvOutOfStock = (AppCompatTextView) ViewBindings.findChildViewById(
                                            rootView,
                                            id
                                    );
                                    if (tvOutOfStock != null) {
                                        id = ResourceIds.tv_product_name;
                                        AppCompatTextView tvProductName = (AppCompatTextView) ViewBindings.findChildViewById(
                                                rootView,
                                                id
                                        );
                                        if (tvProductName != null) {
                                            id = ResourceIds.tv_qty;
                                            AppCompatTextView tvQty = (AppCompatTextView) ViewBindings.findChildViewById(
                                                    rootView,
                                                    id
                                            );
                                            if (tvQty != null) {
                                                // tv_was_price is looked up last, after tv_qty, even
                                                // though its result fills the sixth constructor
                                                // argument. The lookup order decides which id is
                                                // reported when several views are missing.
                                                id = ResourceIds.tv_was_price;
                                                AppCompatTextView textViewPriceValue = (AppCompatTextView) ViewBindings.findChildViewById(
                                                        rootView,
                                                        id
                                                );
                                                if (textViewPriceValue != null) {
                                                    // Reached only when all ten lookups returned
                                                    // non-null views.
                                                    return new ItemOrderSummaryProductBinding(
                                                            (ConstraintLayout) rootView,
                                                            clItemSummaryProduct,
                                                            imgvOrderSummaryItem,
                                                            llOrderSummaryPrices,
                                                            orderSummaryPriceSavingContainer,
                                                            textViewPriceValue,
                                                            tvColourSize,
                                                            tvItemDelay,
                                                            tvItemPrice,
                                                            tvOrderSummaryPriceSaving,
                                                            tvOutOfStock,
                                                            tvProductName,
                                                            tvQty
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if tv_out_of_stock is absent, the chain stops right after
        // tv_order_summary_price_saving succeeds. id still holds ResourceIds.tv_out_of_stock, and
        // the message is the fixed prefix followed by that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
