/*
 * Sends analytics to Firebase Analytics and screen names to Glassbox, and in debug builds also
 * emits each tracked event onto a shared flow for observers. Screen tracking runs trackScreen,
 * then logScreenView, then trackEvent. The event's params are truncated in place, logged to
 * Firebase and possibly emitted, and then a Glassbox screen is started. logScreen only touches
 * Glassbox. setConsent applies one flag to all four Firebase consent types.
 */
package com.raltevo.android.vhbuildertools.analytics3

import android.os.Build
import android.os.Bundle
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import kotlinx.coroutines.flow.MutableSharedFlow
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.LinkedHashMap

class AnalyticsTracker(
    private val analyticsEventTrackedFlow: MutableSharedFlow<AnalyticsEvent>,
    private val buildConfig: BuildConfig,
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsService {

    override fun setUserProperty(key: String, value: String?) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    override fun logScreenView(screenClass: String, screenName: String, extras: String?) {
        trackEvent(AnalyticsEvent.ScreenViewEvent(screenClass, screenName, extras))
        // Null extras are dropped before joining: extras "Tab" and name "Home" give "Tab - Home",
        // while null extras give just "Home".
        Glassbox.startScreen(listOfNotNull(extras, screenName).joinToString(" - "))
    }

    override fun logScreen(screenName: String) {
        Glassbox.startScreen(screenName)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Truncation mutates the event's own Bundle before logging, so Firebase and flow
        // subscribers both see the shortened values.
        event.params.sanitize()
        firebaseAnalytics.logEvent(event.name, event.params)

        if (buildConfig.debug) {
            // tryEmit never suspends and its result is ignored, so an event the flow cannot take
            // without suspending is dropped.
            analyticsEventTrackedFlow.tryEmit(event)
        }
    }

    override fun setConsent(isEnabled: Boolean) {
        // One flag drives every consent type; there is no way to grant storage while denying
        // personalization.
        val consentStatus = if (isEnabled) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED

        val consentMap = LinkedHashMap<ConsentType, FirebaseAnalytics.ConsentStatus>()
        consentMap[ConsentType.AD_STORAGE] = consentStatus
        consentMap[ConsentType.ANALYTICS_STORAGE] = consentStatus
        consentMap[ConsentType.AD_USER_DATA] = consentStatus
        consentMap[ConsentType.AD_PERSONALIZATION] = consentStatus

        val analyticsConsent = Bundle()

        consentMap[ConsentType.AD_STORAGE]?.let { adStorage ->
            when (adStorage) {
                FirebaseAnalytics.ConsentStatus.GRANTED -> analyticsConsent.putString("ad_storage", "granted")
                FirebaseAnalytics.ConsentStatus.DENIED -> analyticsConsent.putString("ad_storage", "denied")
            }
        }

        consentMap[ConsentType.ANALYTICS_STORAGE]?.let { analyticsStorage ->
            when (analyticsStorage) {
                FirebaseAnalytics.ConsentStatus.GRANTED -> analyticsConsent.putString("analytics_storage", "granted")
                FirebaseAnalytics.ConsentStatus.DENIED -> analyticsConsent.putString("analytics_storage", "denied")
            }
        }

        consentMap[ConsentType.AD_USER_DATA]?.let { adUserData ->
            when (adUserData) {
                FirebaseAnalytics.ConsentStatus.GRANTED -> analyticsConsent.putString("ad_user_data", "granted")
                FirebaseAnalytics.ConsentStatus.DENIED -> analyticsConsent.putString("ad_user_data", "denied")
            }
        }

        consentMap[ConsentType.AD_PERSONALIZATION]?.let { adPersonalization ->
            when (adPersonalization) {
                FirebaseAnalytics.ConsentStatus.GRANTED -> analyticsConsent.putString("ad_personalization", "granted")
                FirebaseAnalytics.ConsentStatus.DENIED -> analyticsConsent.putString("ad_personalization", "denied")
            }
        }
        // Only the map reaches Firebase.
        firebaseAnalytics.setConsent(consentMap)
    }

    override fun trackScreen(event: ScreenEvent) {
        logScreenView(
            screenClass = event.screenClass,
            screenName = event.screenName,
            extras = event.extra
        )
    }

    /**
     * Rebuilt on every read from the Firebase instance id, "-ANDROID-" and the current time to the
     * millisecond, so two reads usually return different values.
     */
    override val sessionId: String
        get() = LocalDateTime.now().format(FORMATTER).let {
            firebaseAnalytics.firebaseInstanceId + "-ANDROID-" + it
        }

    companion object {
        /**
         * Day-month-year, then hours:minutes:seconds:milliseconds, all zero-padded.
         */
        private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy-HH:mm:ss:SSS")

        // Truncates string values to 100 characters, also inside nested bundles and bundle lists.
        private fun Bundle.sanitize() {
            // Each key is tested as a string, a nested Bundle and a Bundle list. Getters return
            // null for values of another type, so only the matching branch acts, and take(100)
            // leaves shorter strings unchanged.
            keySet().forEach { key ->
                getString(key)?.let { value ->
                    putString(key, value.take(100))
                }

                getBundle(key)?.let { nestedBundle ->
                    nestedBundle.sanitize()
                }

                // The class-typed overload exists only from API 33, and older devices fall back to
                // the deprecated untyped getter.
                val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayList(key, Bundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableArrayList<Bundle>(key)
                }

                // Recursion has no depth limit, so every level of nesting is truncated.
                list?.forEach { item ->
                    item.sanitize()
                }
            }
        }
    }
}
