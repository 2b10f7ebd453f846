package com.raltevo.android.vhbuildertools.bag;

import android.view.View;

import com.raltevo.android.vhbuildertools.ordersummary.OrderSummaryCallback;

/**
 * Mode 0 forwards a click to the primary action and any other mode to the secondary action.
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
                OrderSummaryCallback orderSummaryCallback = this.holder.listener;
                // With no listener attached the click is dropped without error.
                if (orderSummaryCallback != null) {
                    orderSummaryCallback.onPrimaryAction();
                    return;
                }
                return;
            default:
                OrderSummaryCallback orderSummaryCallback2 = this.holder.listener;
                if (orderSummaryCallback2 != null) {
                    orderSummaryCallback2.onSecondaryAction();
                    return;
                }
                return;
        }
    }
}
