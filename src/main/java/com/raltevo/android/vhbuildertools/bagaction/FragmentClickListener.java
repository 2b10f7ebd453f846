package com.raltevo.android.vhbuildertools.bagaction;

import android.view.View;

/**
 * Every action type ends in handleButtonClick on the same fragment.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int actionType;
    public final DeliveryPdpFragment fragment;

    public FragmentClickListener(DeliveryPdpFragment deliveryPdpFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = deliveryPdpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryPdpFragment fragment = this.fragment;
        switch (this.actionType) {
            case 0: {
                int stable = DeliveryPdpFragment.$stable;
                fragment.handleButtonClick();
                break;
            }
            default: {
                int stable = DeliveryPdpFragment.$stable;
                fragment.handleButtonClick();
                break;
            }
        }
    }
}
