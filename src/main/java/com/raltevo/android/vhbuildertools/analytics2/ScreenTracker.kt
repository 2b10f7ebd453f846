/*
 * Writes screen views, button clicks and events as single log lines through ErrorReporter. Each
 * line is tagged with the screen name fixed when the tracker is built.
 */
package com.raltevo.android.vhbuildertools.analytics2

import com.raltevo.android.vhbuildertools.model3.ErrorReporter

class ScreenTracker(private val screenName: String) {
    /**
     * Reuses the shared TrackerInstance, or makes one and stores it in the companion so that later
     * trackers get the same one.
     */
    private val tracker = TrackerInstance.instance ?: TrackerInstance().also {
        TrackerInstance.instance = it
    }

    fun trackScreenView(extras: Map<String, String> = emptyMap()) {
        ErrorReporter.log("SCREEN_VIEW: $screenName")
    }

    fun trackButtonClick(buttonId: String, extras: Map<String, String>) {
        ErrorReporter.log("BUTTON_CLICK: $screenName, $buttonId")
        // The merged properties are built but not forwarded anywhere.
        mapOf("buttonId" to buttonId) + extras
    }

    fun logEvent(
        eventType: String,
        action: String,
        extras: Map<String, String> = emptyMap()
    ) {
        ErrorReporter.log("EVENT: $screenName, Type: $eventType, Action: $action")
        // The merged properties are built but not forwarded anywhere.
        mapOf("eventType" to eventType, "action" to action) + extras
    }
}
