package com.raltevo.android.vhbuildertools.analytics2

import com.raltevo.android.vhbuildertools.deeplink.StateHolder
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

class TrackerInstance {
    init {
        // Creating a tracker also calls StateHolder.getInstance(), so StateHolder is touched
        // before any tracking happens.
        StateHolder.instance
    }

    companion object {
        /**
         * Shared tracker, null until the first ScreenTracker assigns it.
         */
        var instance: TrackerInstance? = null

        /** The shared tracker, made on first use as ScreenTracker makes it. */
        @JvmName("getOrCreateInstance")
        fun getInstance(): TrackerInstance = instance ?: TrackerInstance().also { instance = it }
    }

    /** Logs a screen view, as ScreenTracker.trackScreenView does. */
    fun trackScreen(screenClass: String, screenName: String) {
        ErrorReporter.log("SCREEN_VIEW: $screenClass, $screenName")
    }

    /** Logs an event with its category, action and label, as ScreenTracker.logEvent does. */
    fun trackEvent(category: String, action: String, label: String) {
        ErrorReporter.log("EVENT: $category, Action: $action, Label: $label")
    }
}
