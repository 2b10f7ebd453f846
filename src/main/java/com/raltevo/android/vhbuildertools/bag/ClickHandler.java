/*
 * Click listener that forwards a tap to the OrderSummaryCallback held by a BagItemViewHolder, with
 * the mode choosing which callback method is called.
 */
package com.raltevo.android.vhbuildertools.bag;

import android.view.View;

import com.raltevo.android.vhbuildertools.ordersummary.OrderSummaryCallback;

/**
 * Mode 0 (the delivery-options message) opens the delivery information page (onDismiss); any
 * other mode (the checkout button) goes on to checkout (onViewBasket).
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final BagItemViewHolder holder;

    public ClickHandler(BagItemViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The listener is read from the holder on each click rather than at construction,
                // so a listener set or replaced later is still used.
                OrderSummaryCallback orderSummaryCallback = this.holder.getListener();
                // A null listener makes the click a no-op; both branches return without any other
                // effect.
                if (orderSummaryCallback != null) {
                    orderSummaryCallback.onDismiss();
                    return;
                }
                return;
            // Every mode other than 0 takes this branch, not only the checkout mode.
            default:
                OrderSummaryCallback orderSummaryCallback2 = this.holder.getListener();
                if (orderSummaryCallback2 != null) {
                    orderSummaryCallback2.onViewBasket();
                    return;
                }
                return;
        }
    }
}
