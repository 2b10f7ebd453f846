/*
 * Inflates the bag's order-summary checkout row and binds its checkout button and delivery-options
 * message for typed access. inflate looks up the button first, then the message. It throws
 * NullPointerException with the missing view's resource name at the first one that is absent, so
 * no binding is built with a null field.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

public final class OrderSummaryCheckoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton checkoutButton;

    @NonNull
    public final AppCompatTextView deliveryOptionsMessage;

    private OrderSummaryCheckoutBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatButton checkoutButton,
                                        @NonNull AppCompatTextView deliveryOptionsMessage) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
        this.deliveryOptionsMessage = deliveryOptionsMessage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderSummaryCheckoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params and the caller adds the
        // row.
        View root = inflater.inflate(LayoutIds.item_bag_order_summary_checkout_btn, parent, false);
        int checkoutButtonId = ResourceIds.btn_order_summary_checkout;
        // findChildViewById returns null rather than throwing when no descendant has the id, hence
        // the explicit check on the next line.
        AppCompatButton checkoutButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, checkoutButtonId);
        if (checkoutButton == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(checkoutButtonId)));
        int deliveryMessageId = ResourceIds.tv_bag_delivery_options_msg;
        AppCompatTextView deliveryMessage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, deliveryMessageId);
        if (deliveryMessage == null) throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(deliveryMessageId)));

        // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
        // binding is made.
        return new OrderSummaryCheckoutBinding((ConstraintLayout) root, checkoutButton, deliveryMessage);
    }
}
