/*
 * Observes Event values for an address activity and acts on them according to handlerType. Type 0
 * expects a SnackbarMessage: if the message asks for it, it clears the view model's loading flag,
 * then shows the message. Any other type expects a Pair of a success flag and a post code: it sets
 * the activity result, adding the post code when it is non-empty, and then finishes the activity.
 * When getContentIfNotHandled returns null, neither branch does anything.
 */
package com.raltevo.android.vhbuildertools.address6;

import com.raltevo.android.vhbuildertools.address2.ViewModelHolder;
import com.raltevo.android.vhbuildertools.apifeedback.Event;
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage;
import androidx.lifecycle.Observer;
import com.raltevo.android.vhbuildertools.utils.ActivityUtils;

import kotlin.Pair;

import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity;

public final class AddressResultCallback implements Observer {
    /**
     * 0 selects the snackbar branch; every other value selects the result-and-finish branch.
     */
    public final int handlerType;
    public final AddressActivity activity;

    public AddressResultCallback(AddressActivity addressActivity, int i) {
        this.handlerType = i;
        this.activity = addressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        onResult(obj);
    }

    public final void onResult(Object obj) {
        AddressActivity addressActivity = this.activity;
        int i = this.handlerType;
        // Throws ClassCastException if the observed value is not an Event.
        Event event = (Event) obj;
        switch (i) {
            case 0:
                AddressActivity.Companion companion = AddressActivity.Companion;
                SnackbarMessage snackbarMessage = (SnackbarMessage) event.getContentIfNotHandled();
                if (snackbarMessage != null) {
                    addressActivity.getClass();
                    // Loading is set to false before the message is shown, so the loading state
                    // does not outlive the reported outcome.
                    if (snackbarMessage.resetLoading) {
                        ((ViewModelHolder) addressActivity.viewModel$delegate.getValue()).loading.setValue(Boolean.FALSE);
                    }
                    addressActivity.showMessage(snackbarMessage);
                    return;
                }
                return;
            default:
                AddressActivity.Companion companion2 = AddressActivity.Companion;
                Pair pair = (Pair) event.getContentIfNotHandled();
                // No result is set and finish is not called unless ActivityUtils.isActivityAlive
                // accepts the activity.
                if (pair != null && ActivityUtils.isActivityAlive(addressActivity)) {
                    boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                    if (booleanValue) {
                        // An empty post code adds no extra, e.g. (true, "") still returns
                        // RESULT_OK with the intent unchanged.
                        if (((CharSequence) pair.getSecond()).length() > 0) {
                            addressActivity.getIntent().putExtra("NEW_POST_CODE", (String) pair.getSecond());
                        }
                        // -1 is Activity.RESULT_OK and the 0 below is RESULT_CANCELED; in both
                        // cases the activity's own intent is returned as the data.
                        addressActivity.setResult(-1, addressActivity.getIntent());
                    } else {
                        addressActivity.setResult(0, addressActivity.getIntent());
                    }
                    addressActivity.finish();
                    return;
                }
                return;
        }
    }
}
