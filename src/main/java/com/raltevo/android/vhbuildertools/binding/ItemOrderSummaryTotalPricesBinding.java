/*
 * Inflates the order-summary total-price row against a parent without attaching it, and exposes
 * its price value and price title text views. inflate looks up the price view first, then the
 * title, and throws with the name of whichever is absent first. getRoot returns the inflated
 * ConstraintLayout for the caller to add.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderSummaryTotalPricesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvItemsOrderTotalPrice;

    public final AppCompatTextView tvItemsOrderTotalPriceTitle;

    private ItemOrderSummaryTotalPricesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvItemsOrderTotalPrice, @NonNull AppCompatTextView tvItemsOrderTotalPriceTitle) {
        this.rootView = rootView;
        this.tvItemsOrderTotalPrice = tvItemsOrderTotalPrice;
        this.tvItemsOrderTotalPriceTitle = tvItemsOrderTotalPriceTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderSummaryTotalPricesBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.item_order_summary_total_prices, parent, false);
        // If the price view is missing, i still holds its id and the title is never searched, so
        // the error names the price view even when both are missing.
        int i = ResourceIds.tv_items_order_total_price;
        AppCompatTextView tvItemsOrderTotalPrice = ViewBindings.findChildViewById(root, i);
        if (tvItemsOrderTotalPrice != null) {
            i = ResourceIds.tv_items_order_total_price_title;
            AppCompatTextView tvItemsOrderTotalPriceTitle = ViewBindings.findChildViewById(root, i);
            if (tvItemsOrderTotalPriceTitle != null) {
                // Casts the root, so the layout must start with a ConstraintLayout.
                return new ItemOrderSummaryTotalPricesBinding((ConstraintLayout) root, tvItemsOrderTotalPrice,
                        tvItemsOrderTotalPriceTitle);
            }
        }
        // getResourceName converts the failing id into its readable resource name, so the
        // NullPointerException says which view the layout lacks.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
