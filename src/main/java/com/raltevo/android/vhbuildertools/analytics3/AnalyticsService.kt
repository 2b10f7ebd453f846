package com.raltevo.android.vhbuildertools.analytics3

/**
 * The app's tracking layer. AnalyticsTracker sends to Firebase Analytics and the session
 * recorder; NoOpTracker ignores every call.
 *
 * The screen forms (trackScreen, trackScreenView, trackPageView, trackPage, logEvent,
 * logInteraction) all log one screen view: a screen class, a screen name (the class when only
 * one name is given) and an optional extra name.
 */
interface AnalyticsService {

    fun setUserProperty(key: String, value: String?)

    fun logScreenView(screenClass: String, screenName: String, extras: String? = null)

    fun logScreen(screenName: String)

    fun trackEvent(event: AnalyticsEvent)

    fun setConsent(isEnabled: Boolean)

    fun trackScreen(event: ScreenEvent)

    /**
     * A fresh id on each read.
     */
    val sessionId: String

    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun track(event: ScreenEvent) = trackScreen(event)

    fun trackScreen(pageType: String, pageResolvedName: String = pageType, pageConsistentName: String? = null) =
        logScreenView(pageType, pageResolvedName, pageConsistentName)

    fun trackScreenView(screenClass: String, screenName: String = screenClass, extras: String? = null) =
        logScreenView(screenClass, screenName, extras)

    fun trackPageView(pageName: String, screenName: String, previousScreenName: String?) =
        logScreenView(pageName, screenName, previousScreenName)

    fun trackPage(pageName: String, screenName: String, previousScreenName: String?) =
        logScreenView(pageName, screenName, previousScreenName)

    fun logEvent(screenClass: String, screenName: String, extras: String?) =
        logScreenView(screenClass, screenName, extras)

    fun logInteraction(screenClass: String, screenName: String, extras: String?) =
        logScreenView(screenClass, screenName, extras)

    /**
     * The id sent as the X-Correlation-Id header of API calls: the session id, fresh for each
     * request.
     */
    fun correlationId(): String = sessionId

    /**
     * Adobe Analytics context and data fields. Neither tracker sends to Adobe, so these change
     * nothing.
     */
    fun updateAdobeContext(context: String) = Unit

    fun updateAdobeDataField(key: String, value: String) = Unit
}
