/*
 * Click handler that keeps a DeliveryPdpFragment and an action type, and calls the fragment when
 * clicked. The clicked view itself is never read.
 */
package com.raltevo.android.vhbuildertools.bagaction;

import android.view.View;

/**
 * Every action type (the terms label and description) opens the terms and conditions page.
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
        // Both branches make the same call, so the action type stored at construction has no
        // effect on the result.
        switch (this.actionType) {
            case 0: {
                fragment.loadTermsAndConditions();
                break;
            }
            default: {
                fragment.loadTermsAndConditions();
                break;
            }
        }
    }
}
