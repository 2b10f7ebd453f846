/*
 * Inflates an order-summary promo-code row that must contain four children: a divider, the promo
 * code text, the saving text and a title. The lookups run in that order, and the first missing one
 * ends in a NullPointerException naming its id. When all four are present, the root
 * ConstraintLayout, the divider and the two text views are stored.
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

public final class OrderSummaryPromoCodeBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final AppCompatTextView promoCodeText;
    public final AppCompatTextView promoCodeSavingText;

    // The title view is required but not kept.
    private OrderSummaryPromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull AppCompatTextView tv_items_order_promo_code, @NonNull AppCompatTextView tv_items_order_promo_code_saving, @NonNull AppCompatTextView tv_items_order_promo_code_title) {
        rootLayout = rootView;
        this.divider = divider;
        promoCodeText = tv_items_order_promo_code;
        promoCodeSavingText = tv_items_order_promo_code_saving;
    }

    /**
     * Inflates with parent and attachToRoot false, so the row takes parent's layout params but is
     * not added to it.
     */
    public static OrderSummaryPromoCodeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(LayoutIds.item_order_summary_promo_code, parent, false);
        // ResourceId is reassigned before each lookup, so at the throw it names the one that
        // failed. For example, if the saving text is missing, it still holds
        // tv_items_order_promo_code_saving.
        int ResourceId = ResourceIds.divider;
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceId);
        if (dividerView != null) {
            ResourceId = ResourceIds.tv_items_order_promo_code;
            AppCompatTextView promoCode = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceId);
            if (promoCode != null) {
                ResourceId = ResourceIds.tv_items_order_promo_code_saving;
                AppCompatTextView promoCodeSaving = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceId);
                if (promoCodeSaving != null) {
                    ResourceId = ResourceIds.tv_items_order_promo_code_title;
                    AppCompatTextView promoCodeTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceId);
                    if (promoCodeTitle != null) {
                        // The root cast here throws ClassCastException if the root is not a
                        // ConstraintLayout, and it runs only after all four lookups succeed.
                        return new OrderSummaryPromoCodeBinding((ConstraintLayout) rootView, dividerView, promoCode, promoCodeSaving, promoCodeTitle);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(ResourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
