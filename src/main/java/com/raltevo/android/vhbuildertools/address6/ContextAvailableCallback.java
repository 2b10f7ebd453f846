/*
 * Bridges the androidx OnContextAvailableListener callback to Hilt injection. When a context
 * becomes available, it calls injectActivity on the held Hilt_AddressActivity and ignores the
 * context that is passed in.
 */
package com.raltevo.android.vhbuildertools.address6;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.screens.address.Hilt_AddressActivity;

public class ContextAvailableCallback implements OnContextAvailableListener {
    public final Hilt_AddressActivity hiltActivity;

    public ContextAvailableCallback(Hilt_AddressActivity activity) {
        this.hiltActivity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.hiltActivity.injectActivity();
    }
}
