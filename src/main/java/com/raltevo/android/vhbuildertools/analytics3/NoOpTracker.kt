/*
 * Implements AnalyticsService with every method ignoring its arguments and returning Unit, and
 * with sessionId fixed to an empty string, so callers can run with tracking switched off.
 */
package com.raltevo.android.vhbuildertools.analytics3

class NoOpTracker : com.raltevo.android.vhbuildertools.analytics3.AnalyticsService {
    
    override fun setUserProperty(key: String, value: String?) = Unit

    override fun logScreenView(screenClass: String, screenName: String, extras: String?) = Unit

    override fun logScreen(screenName: String) = Unit

    override fun trackEvent(event: com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent) = Unit
    override fun setConsent(isEnabled: Boolean) = Unit

    override fun trackScreen(event: com.raltevo.android.vhbuildertools.analytics3.ScreenEvent) = Unit

    override val sessionId: String
        get() = ""
}
