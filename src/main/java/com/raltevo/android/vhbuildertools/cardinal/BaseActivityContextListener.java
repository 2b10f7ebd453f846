package com.raltevo.android.vhbuildertools.cardinal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.screens.base.Hilt_BaseActivity;

/**
 * Injects the activity once a context is available, before dependency-injected fields are used.
 */
public class BaseActivityContextListener implements OnContextAvailableListener {
    public final Hilt_BaseActivity activity;

    public BaseActivityContextListener(Hilt_BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}
