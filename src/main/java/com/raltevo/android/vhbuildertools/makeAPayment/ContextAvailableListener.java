/*
 * Context-available listener for the payment activity. When a context becomes available, it calls
 * injectActivity on the activity it was built with.
 */
package com.raltevo.android.vhbuildertools.makeAPayment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.screens.makeAPayment.Hilt_NativeMakeAPaymentActivity;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_NativeMakeAPaymentActivity activity;

    public ContextAvailableListener(Hilt_NativeMakeAPaymentActivity hilt_NativeMakeAPaymentActivity) {
        this.activity = hilt_NativeMakeAPaymentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The Context argument is ignored; injection uses only the stored activity.
        this.activity.injectActivity();
    }
}
