/*
 * Listener that calls the activity's injectActivity once a context is available, which is the hook
 * a ComponentActivity fires during onCreate.
 */
package com.raltevo.android.vhbuildertools.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.screens.main.Hilt_MainActivity;

public class HiltContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public HiltContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectActivity();
    }
}
