/*
 * Inflates the order summary price row and binds its price and price-title text views under a
 * ConstraintLayout root. Both views are required, and inflate throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class OrderSummaryPricesBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView priceText;
    public final AppCompatTextView priceTitleText;

    private OrderSummaryPricesBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvItemsOrderPrice, @NonNull AppCompatTextView tvItemsOrderPriceTitle) {
        this.root = root;
        this.priceText = tvItemsOrderPrice;
        this.priceTitleText = tvItemsOrderPriceTitle;
    }

    public static OrderSummaryPricesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row is not attached to parent; the caller adds the returned root itself.
        View rootView = inflater.inflate(LayoutIds.item_order_summary_prices, parent, false);
        // The price is looked up before the title, and id is updated before each lookup. If the
        // price view is missing, the title is never searched and the error names
        // tv_items_order_price.
        int id = ResourceIds.tv_items_order_price;
        AppCompatTextView tvItemsOrderPrice = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvItemsOrderPrice != null) {
            id = ResourceIds.tv_items_order_price_title;
            AppCompatTextView tvItemsOrderPriceTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvItemsOrderPriceTitle != null) {
                // The root cast requires the layout's top view to be a ConstraintLayout; any other
                // type throws ClassCastException.
                return new OrderSummaryPricesBinding((ConstraintLayout) rootView, tvItemsOrderPrice, tvItemsOrderPriceTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
