/*
 * Injects dependencies into a Hilt_NbStartupActivity once its context becomes available, by
 * calling the activity's injectActivity from onContextAvailable.
 */
package com.raltevo.android.vhbuildertools.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.screens.splash.Hilt_NbStartupActivity;

public class StartupContextListener implements OnContextAvailableListener {
    public final Hilt_NbStartupActivity activity;

    public StartupContextListener(Hilt_NbStartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}
