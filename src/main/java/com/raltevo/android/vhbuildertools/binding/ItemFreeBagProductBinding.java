/*
 * Inflates one free-bag product row against a parent without attaching it, and collects the row's
 * image, price-saving card and text views into a binding. inflate is the only construction path:
 * it checks ten child ids in a fixed order, each nested under the previous success. The first null
 * lookup ends the chain with an exception naming that id. Callers take the row through getRoot and
 * fill the exposed views, since the binding holds no data of its own.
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

public final class ItemFreeBagProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Found under the id cv_price_saving_container, so this field's name and its layout id differ.
     */
    public final CardView cardPriceSaving;

    public final AppCompatImageView imgvBagItem;

    public final AppCompatTextView tvColourSize;

    public final AppCompatTextView tvDeliveryInformationMsg;

    public final AppCompatTextView tvOutOfStock;

    public final AppCompatTextView tvPriceSaving;

    public final AppCompatTextView tvProductName;

    public final AppCompatTextView tvQty;

    public final AppCompatTextView tvShippingMsg;

    /**
     * Also receives the price list layout, which must exist in the layout, but stores only the
     * root and the nine other views.
     */
    private ItemFreeBagProductBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardPriceSaving,
            @NonNull AppCompatImageView imgvBagItem, @NonNull LinearLayoutCompat llPrices,
            @NonNull AppCompatTextView tvColourSize, @NonNull AppCompatTextView tvDeliveryInformationMsg,
            @NonNull AppCompatTextView tvOutOfStock, @NonNull AppCompatTextView tvPriceSaving,
            @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvQty,
            @NonNull AppCompatTextView tvShippingMsg) {
        this.rootView = rootView;
        this.cardPriceSaving = cardPriceSaving;
        this.imgvBagItem = imgvBagItem;
        this.tvColourSize = tvColourSize;
        this.tvDeliveryInformationMsg = tvDeliveryInformationMsg;
        this.tvOutOfStock = tvOutOfStock;
        this.tvPriceSaving = tvPriceSaving;
        this.tvProductName = tvProductName;
        this.tvQty = tvQty;
        this.tvShippingMsg = tvShippingMsg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFreeBagProductBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for
        // that parent while leaving it to the caller to add the row.
        View root = inflater.inflate(LayoutIds.item_free_bag_product, parent, false);
        // The lookup order below decides which id is reported when several are missing, because
        // only the first absent one in the sequence is named. For example, if both tv_qty and
        // tv_shipping_msg are gone, the error cites tv_qty.
        int i = ResourceIds.cv_price_saving_container;
        CardView cardPriceSaving = ViewBindings.findChildViewById(root, i);
        if (cardPriceSaving != null) {
            i = ResourceIds.imgv_bag_item;
            AppCompatImageView imgvBagItem = ViewBindings.findChildViewById(root, i);
            if (imgvBagItem != null) {
                i = ResourceIds.ll_prices;
                // ll_prices is checked like the others, so a layout without it fails even though
                // the binding does not keep the view.
                LinearLayoutCompat llPrices = ViewBindings.findChildViewById(root, i);
                if (llPrices != null) {
                    i = ResourceIds.tv_colour_size;
                    AppCompatTextView tvColourSize = ViewBindings.findChildViewById(root, i);
                    if (tvColourSize != null) {
                        i = ResourceIds.tv_delivery_information_msg;
                        AppCompatTextView tvDeliveryInformationMsg = ViewBindings.findChildViewById(root, i);
                        if (tvDeliveryInformationMsg != null) {
                            i = ResourceIds.tv_out_of_stock;
                            AppCompatTextView tvOutOfStock = ViewBindings.findChildViewById(root, i);
                            if (tvOutOfStock != null) {
                                i = ResourceIds.tv_price_saving;
                                AppCompatTextView tvPriceSaving = ViewBindings.findChildViewById(root, i);
                                if (tvPriceSaving != null) {
                                    i = ResourceIds.tv_product_name;
                                    AppCompatTextView tvProductName = ViewBindings.findChildViewById(root, i);
                                    if (tvProductName != null) {
                                        i = ResourceIds.tv_qty;
                                        AppCompatTextView tvQty = ViewBindings.findChildViewById(root, i);
                                        if (tvQty != null) {
                                            i = ResourceIds.tv_shipping_msg;
                                            AppCompatTextView tvShippingMsg = ViewBindings.findChildViewById(root, i);
                                            if (tvShippingMsg != null) {
                                                // The root cast requires the layout's top-level
                                                // element to be a ConstraintLayout; otherwise a
                                                // ClassCastException is thrown instead of the
                                                // missing-view error.
                                                return new ItemFreeBagProductBinding((ConstraintLayout) root, cardPriceSaving, imgvBagItem, llPrices, tvColourSize, tvDeliveryInformationMsg, tvOutOfStock, tvPriceSaving, tvProductName, tvQty, tvShippingMsg);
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
        // Reached only after a failed lookup; getResourceName turns the id in i into its full
        // resource name for the message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
