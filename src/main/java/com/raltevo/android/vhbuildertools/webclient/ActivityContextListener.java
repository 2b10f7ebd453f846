/*
 * Calls the activity's injectActivity as soon as its context becomes available; the context passed
 * to the callback is not used.
 */
package com.raltevo.android.vhbuildertools.webclient;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.screens.urlwebview.Hilt_UrlWebViewActivity;

public class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_UrlWebViewActivity activity;

    public ActivityContextListener(Hilt_UrlWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectActivity();
    }
}
