/*
 * Binds one bag item row to its child views. bind does not inflate anything: it takes an already
 * inflated row and looks up each required child by resource id in a fixed order. Each lookup runs
 * only if the one before it found its view, and all found views go to the private constructor. The
 * constructor keeps most of them in public final fields for callers to read. If any lookup returns
 * null, the chain stops and the id held at that moment names the missing view in the thrown
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

/**
 * Gives callers direct references to the row's children, so they avoid repeated findViewById
 * searches; every field is assigned once in the constructor and never changes afterwards.
 */
public final class BagItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CardView priceSavingContainer;
    @NonNull
    public final AppCompatImageView itemImage;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ComposeView taggstarView;
    @NonNull
    public final AppCompatTextView colourSizeText;
    @NonNull
    public final AppCompatTextView deliveryInfoText;
    @NonNull
    public final AppCompatTextView itemPriceText;
    @NonNull
    public final AppCompatTextView outOfStockText;
    @NonNull
    public final AppCompatTextView priceSavingText;
    @NonNull
    public final AppCompatTextView productNameText;
    @NonNull
    public final AppCompatTextView quantityText;
    @NonNull
    public final AppCompatTextView shippingMsgText;
    @NonNull
    public final AppCompatTextView wasPriceText;

    /**
     * contentLayout is set from contentLayout2; bagItemView is the root itself and is not
     * stored separately.
     */
    private BagItemBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout contentLayout2, @NonNull ConstraintLayout bagItemView, @NonNull CardView priceSavingContainer2, @NonNull AppCompatImageView itemImage2, @NonNull AppCompatImageView moreButton2, @NonNull LinearLayoutCompat pricesLayout, @NonNull ComposeView taggstarView2, @NonNull AppCompatTextView colourSizeText2, @NonNull AppCompatTextView deliveryInfoText2, @NonNull AppCompatTextView itemPriceText2, @NonNull AppCompatTextView outOfStockText2, @NonNull AppCompatTextView priceSavingText2, @NonNull AppCompatTextView productNameText2, @NonNull AppCompatTextView quantityText2, @NonNull AppCompatTextView shippingMsgText2, @NonNull AppCompatTextView wasPriceText2) {
        // rootView is the exact view handed to bind, cast to ConstraintLayout, and it is what
        // getRoot returns.
        this.rootView = rootView2;
        // contentLayout holds the looked-up content child, distinct from rootView.
        this.contentLayout = contentLayout2;
        this.priceSavingContainer = priceSavingContainer2;
        this.itemImage = itemImage2;
        this.moreButton = moreButton2;
        this.taggstarView = taggstarView2;
        this.colourSizeText = colourSizeText2;
        this.deliveryInfoText = deliveryInfoText2;
        this.itemPriceText = itemPriceText2;
        this.outOfStockText = outOfStockText2;
        this.priceSavingText = priceSavingText2;
        this.productNameText = productNameText2;
        this.quantityText = quantityText2;
        this.shippingMsgText = shippingMsgText2;
        this.wasPriceText = wasPriceText2;
    }

    /**
     * The caller must pass the root of the bag item layout, and that root must be a
     * ConstraintLayout or a cast below throws ClassCastException. Calling bind twice on the same
     * view gives two bindings that share the same child views.
     */
    @NonNull
    public static BagItemBinding bind(@NonNull View rootView2) {
        // This lookup finds the content layout, which is stored as contentLayout.
        int id = ResourceIds.cl_bag_item_content;
        // findChildViewById searches the views below rootView2 for the id; a null result means the
        // view is absent, and the chain stops there.
        ConstraintLayout contentLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
        if (contentLayout2 != null) {
            // The root is cast only after the content layout is found, so a root of the wrong type
            // fails here with ClassCastException rather than with the missing-view message.
            ConstraintLayout bagItemView = (ConstraintLayout) rootView2;
            // id is reassigned before every lookup, so when a check fails it still holds that
            // view's id for the exception message.
            id = ResourceIds.cv_price_saving_container;
            CardView priceSavingContainer2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
            if (priceSavingContainer2 != null) {
                id = ResourceIds.imgv_bag_item;
                AppCompatImageView itemImage2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                if (itemImage2 != null) {
                    id = ResourceIds.imgv_more_btn;
                    AppCompatImageView moreButton2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                    if (moreButton2 != null) {
                        id = ResourceIds.ll_prices;
                        // pricesLayout must be present for bind to succeed, though the binding
                        // keeps no field for it.
                        LinearLayoutCompat pricesLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                        if (pricesLayout != null) {
                            id = ResourceIds.taggstar_compose_view;
                            ComposeView taggstarView2 = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                            if (taggstarView2 != null) {
                                id = ResourceIds.tv_colour_size;
                                AppCompatTextView colourSizeText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                if (colourSizeText2 != null) {
                                    id = ResourceIds.tv_delivery_information_msg;
                                    AppCompatTextView deliveryInfoText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                    if (deliveryInfoText2 != null) {
                                        id = ResourceIds.tv_item_price;
                                        AppCompatTextView itemPriceText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                        if (itemPriceText2 != null) {
                                            id = ResourceIds.tv_out_of_stock;
                                            AppCompatTextView outOfStockText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                            if (outOfStockText2 != null) {
                                                id = ResourceIds.tv_price_saving;
                                                AppCompatTextView priceSavingText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                                if (priceSavingText2 != null) {
                                                    id = ResourceIds.tv_product_name;
                                                    AppCompatTextView productNameText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                                    if (productNameText2 != null) {
                                                        id = ResourceIds.tv_qty;
                                                        AppCompatTextView quantityText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                                        if (quantityText2 != null) {
                                                            id = ResourceIds.tv_shipping_msg;
                                                            AppCompatTextView shippingMsgText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                                            if (shippingMsgText2 != null) {
                                                                id = ResourceIds.tv_was_price;
                                                                AppCompatTextView wasPriceText2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, id);
                                                                if (wasPriceText2 != null) {
                                                                    // Reached only when all 15 lookups succeeded;
                                                                    // rootView2 is passed twice, once as the root and
                                                                    // once as bagItemView.
                                                                    return new BagItemBinding((ConstraintLayout) rootView2, contentLayout2, bagItemView, priceSavingContainer2, itemImage2, moreButton2, pricesLayout, taggstarView2, colourSizeText2, deliveryInfoText2, itemPriceText2, outOfStockText2, priceSavingText2, productNameText2, quantityText2, shippingMsgText2, wasPriceText2);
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
                    }
                }
            }
        }
        // For example, if tv_qty is missing, every check up to quantityText2 passes, that check
        // fails with id equal to ResourceIds.tv_qty, and getResourceName turns the id into the
        // resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root passed to bind, not contentLayout, so attaching or measuring getRoot
        // covers the whole row.
        return rootView;
    }
}
