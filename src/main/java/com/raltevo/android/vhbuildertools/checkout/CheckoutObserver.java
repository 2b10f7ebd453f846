/*
 * An androidx.lifecycle Observer for CheckoutActivity whose reaction is chosen by the eventType
 * fixed at construction. Type 0 shows a snackbar message, 1 finishes the activity, and 2 stores
 * the isQas flag. Any other type treats the value as a plain Boolean and hides the loader when it
 * is false. Types 0 to 2 unwrap Event values with getContentIfNotHandled and act only on a
 * non-null result.
 */
package com.raltevo.android.vhbuildertools.checkout;

import com.raltevo.android.vhbuildertools.apifeedback.Event;
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage;
import androidx.lifecycle.Observer;

import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity;

public final class CheckoutObserver implements Observer {
    public final int eventType;
    public final CheckoutActivity activity;

    public CheckoutObserver(CheckoutActivity checkoutActivity, int i) {
        this.eventType = i;
        this.activity = checkoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object event) {
        switch (eventType) {
            case 0:
                Event snackbarEvent = (Event) event;
                CheckoutActivity.Companion companion = CheckoutActivity.Companion;
                // A null result leaves loading state, the loader and the message display
                // untouched.
                SnackbarMessage snackbarMessage = (SnackbarMessage) snackbarEvent.getContentIfNotHandled();
                if (snackbarMessage != null) {
                    CheckoutActivity checkoutActivity = this.activity;
                    checkoutActivity.getClass();
                    // Loading is reset only when the message asks for it, but in either case the
                    // loader is hidden before the message is shown.
                    if (snackbarMessage.resetLoading) {
                        checkoutActivity.getViewModel().isLoading.setValue(Boolean.FALSE);
                    }
                    checkoutActivity.getViewModel().showLoader.setValue(new Event(Boolean.FALSE));
                    checkoutActivity.showMessage(snackbarMessage);
                }
                break;
            case 1:
                Event finishEvent = (Event) event;
                CheckoutActivity.Companion companion2 = CheckoutActivity.Companion;
                Boolean finishCheckout = (Boolean) finishEvent.getContentIfNotHandled();
                if (finishCheckout != null) {
                    boolean booleanValue = finishCheckout;
                    CheckoutActivity checkoutActivity2 = this.activity;
                    // The activity finishes only for a true value and only if it is not already
                    // finishing, so a second true event does not call finish again.
                    if (!checkoutActivity2.isFinishing() && booleanValue) {
                        checkoutActivity2.finish();
                    }
                }
                break;
            case 2:
                Event isQasEvent = (Event) event;
                CheckoutActivity.Companion companion3 = CheckoutActivity.Companion;
                Boolean isQas = (Boolean) isQasEvent.getContentIfNotHandled();
                if (isQas != null) {
                    // The flag is copied onto the activity field and the activity's view model is
                    // not touched.
                    this.activity.isQas = isQas;
                }
                break;
            default:
                // This branch receives a raw Boolean rather than an Event. True does nothing, and
                // false posts a new Event(false) to hide the loader.
                Boolean check = (Boolean) event;
                CheckoutActivity.Companion companion4 = CheckoutActivity.Companion;
                CheckoutActivity checkoutActivity3 = this.activity;
                if (!check.booleanValue()) {
                    checkoutActivity3.getViewModel().showLoader.setValue(new Event(Boolean.FALSE));
                }
                break;
        }
    }
}
