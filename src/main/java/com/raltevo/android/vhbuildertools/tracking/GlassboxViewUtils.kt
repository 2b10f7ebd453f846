/*
 * Extension functions that hand views to the Glassbox recording library only when remote config
 * has a "glassbox_enabled" key; the key's presence, not its value, gates each call.
 */
package com.raltevo.android.vhbuildertools.tracking

import android.view.View
import android.webkit.WebView
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.logging.AppLogger

fun View.markViewSensitive() {
    if (RemoteConfigManager.getInstance().hasKey("glassbox_enabled")) {
        Glassbox.setViewAsSensitive(this)
    }
}

fun WebView.trackWebView() {
    if (RemoteConfigManager.getInstance().hasKey("glassbox_enabled")) {
        try {
            Glassbox.trackView(this)
        } catch (gbException: GlassboxRecordingException) {
            // A recording failure is logged rather than rethrown, so the caller of trackWebView
            // carries on.
            AppLogger.error("WebView GlassboxRecordingException: $gbException")
        }
    }
}
