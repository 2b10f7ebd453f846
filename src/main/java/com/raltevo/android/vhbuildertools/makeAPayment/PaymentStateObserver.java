/*
 * Observer callbacks for the payment activity, one instance per mode. Modes 0 to 2 take Event
 * wrappers and act only when getContentIfNotHandled returns content. Mode 0 shows a snackbar and
 * resets closeEvent, mode 1 finishes the activity, and mode 2 copies the loading value into
 * loadingFlag. Mode 3 takes a visibility Boolean, and any higher mode takes a login Boolean and
 * either continues to payment or launches login.
 */
package com.raltevo.android.vhbuildertools.makeAPayment;

import android.content.Intent;

import com.raltevo.android.vhbuildertools.apifeedback.Event;
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity;

public final class PaymentStateObserver implements Function1 {
    public final int mode;
    public final NativeMakeAPaymentActivity activity;

    public PaymentStateObserver(NativeMakeAPaymentActivity nativeMakeAPaymentActivity, int mode) {
        this.mode = mode;
        this.activity = nativeMakeAPaymentActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        NativeMakeAPaymentActivity nativeMakeAPaymentActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Event event = (Event) value;
                NativeMakeAPaymentActivity.Companion companion = NativeMakeAPaymentActivity.INSTANCE;
                SnackbarMessage snackbarMessage = (SnackbarMessage) event.getContentIfNotHandled();
                if (snackbarMessage != null) {
                    // Loading is cleared only when the message sets dismissLoading. closeEvent is
                    // reset to false and the snackbar is shown in either case.
                    if (snackbarMessage.dismissLoading) {
                        nativeMakeAPaymentActivity.getViewModel().loading.setValue(Boolean.FALSE);
                    }
                    nativeMakeAPaymentActivity.getViewModel().closeEvent.setValue(new Event(Boolean.FALSE));
                    nativeMakeAPaymentActivity.showSnackbar(snackbarMessage);
                }
                break;
            }
            case 1: {
                Event event = (Event) value;
                NativeMakeAPaymentActivity.Companion companion = NativeMakeAPaymentActivity.INSTANCE;
                Boolean finish = (Boolean) event.getContentIfNotHandled();
                if (finish != null) {
                    boolean shouldFinish = finish.booleanValue();
                    // Finishes only for a true value on an activity that is not already finishing,
                    // so a true event during teardown does nothing.
                    if (!nativeMakeAPaymentActivity.isFinishing() && shouldFinish) {
                        nativeMakeAPaymentActivity.finish();
                    }
                }
                break;
            }
            case 2: {
                Event event = (Event) value;
                NativeMakeAPaymentActivity.Companion companion = NativeMakeAPaymentActivity.INSTANCE;
                Boolean loadingValue = (Boolean) event.getContentIfNotHandled();
                if (loadingValue != null) {
                    // Copies the value directly into loadingFlag; a null content leaves the
                    // previous flag unchanged.
                    nativeMakeAPaymentActivity.loadingFlag = loadingValue.booleanValue();
                }
                break;
            }
            case 3: {
                // The value must be non-null, because a null Boolean throws NullPointerException
                // on unboxing.
                Boolean visible = (Boolean) value;
                NativeMakeAPaymentActivity.Companion companion = NativeMakeAPaymentActivity.INSTANCE;
                // Only false (hidden) posts closeEvent false; true is ignored.
                if (!visible.booleanValue()) {
                    nativeMakeAPaymentActivity.getViewModel().closeEvent.setValue(new Event(Boolean.FALSE));
                }
                break;
            }
            default: {
                // Also unboxed without a null check, so the login value must be non-null.
                Boolean loggedIn = (Boolean) value;
                NativeMakeAPaymentActivity.Companion companion = NativeMakeAPaymentActivity.INSTANCE;
                NativeMakeAPaymentActivity currentActivity = this.activity;
                if (loggedIn.booleanValue()) {
                    currentActivity.continueToPayment();
                } else {
                    // When not logged in, a login intent is built with 1001 and 28 as arguments
                    // and launched through resultLauncher, which delivers the result back to the
                    // activity.
                    Intent intent = LoginActivity.Companion.createIntent(LoginActivity.intentFactory, currentActivity, 1001, null, null, 28);
                    currentActivity.resultLauncher.launch(intent);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
