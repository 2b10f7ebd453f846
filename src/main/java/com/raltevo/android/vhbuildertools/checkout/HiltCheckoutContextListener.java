/*
 * Calls Hilt_CheckoutActivity.injectActivity when the activity reports that its context is
 * available. The supplied Context is ignored, so injection works only through the activity
 * reference captured at construction.
 */
package com.raltevo.android.vhbuildertools.checkout;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.screens.checkout.Hilt_CheckoutActivity;

public class HiltCheckoutContextListener implements OnContextAvailableListener {
    public final Hilt_CheckoutActivity hiltActivity;

    public HiltCheckoutContextListener(Hilt_CheckoutActivity hilt_CheckoutActivity) {
        this.hiltActivity = hilt_CheckoutActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.hiltActivity.injectActivity();
    }
}
