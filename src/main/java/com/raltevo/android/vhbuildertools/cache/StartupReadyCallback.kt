package com.raltevo.android.vhbuildertools.cache

import android.content.Context
import android.os.Build
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.zalbetia.digital.mobilesdk.b3
import com.zalbetia.digital.mobilesdk.c3
import com.zalbetia.digital.mobilesdk.c4
import com.zalbetia.digital.mobilesdk.n
import com.zalbetia.digital.mobilesdk.o
import com.zalbetia.digital.mobilesdk.p0
import com.zalbetia.digital.mobilesdk.w2
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

/**
 * Runs once start-up data is ready: deep link, Zalbetia bypass, upgrade-prompt reset, then
 * onboarding or the main screen (CallbackDispatcher's last kind, 29).
 */
class StartupReadyCallback(val captured: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val consumed = p1 as Boolean
        if (consumed) {
            val activity = captured as NbStartupActivity
            // Deep links are handled before any startup branching, and only when p1 is true.
            activity.deepLinkHandler.handle(activity)

            // Stops the Zalbetia SDK when the launch parameters ask for it
            val keyValuePairs = activity.launchParameters()
            val bypassZalbetiaKey = "suppress_zalbetia"
            // A present key with any other value, such as "no", does not count as a bypass.
            val hasBypassZalbetia = keyValuePairs.keys.contains(bypassZalbetiaKey) && (keyValuePairs.get(bypassZalbetiaKey).equals("yes", ignoreCase = true) || keyValuePairs.get(bypassZalbetiaKey).equals("true", ignoreCase = true))
            // The stop sequence runs only when the launch parameter is "yes" or "true" (any
            // case) and the device is on API 28 or newer; otherwise the SDK is left untouched
            // and startup continues.
            if (hasBypassZalbetia && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                p0.f()
                // An SDK already stopped or killed is only logged; the session collector is
                // touched only when neither holds.
                if (p0.c(p0.a.SDK_STOPPED)) {
                    AppLogger.error(n(n.a.SDK_WAS_STOPPED).b())
                } else if (b3.a()) {
                    AppLogger.error(n(n.a.SDK_IS_KILLED).b())
                } else {
                    // The session manager is created lazily on first use and then reused from
                    // o.a_8.
                    if (o.a_8 == null) {
                        o.a_8 = c4()
                    }
                    val sessionManager = o.a_8
                    try {
                        if (!sessionManager.J) {
                            val collector = c3.b()
                            val enabled = sessionManager.I
                            val listener = collector.a
                            if (listener != null && enabled) {
                                (listener as w2).c()
                            } else {
                                collector.b = false
                            }
                        }
                    } catch (ex: Exception) {
                        AppLogger.error(ex.message)
                    }
                }
            }

            val preferences = activity.getSharedPreferences("recommended_upgrade", Context.MODE_PRIVATE)
            // Resets the flag on every launch, so the recommended-upgrade prompt may be shown
            // again in this session.
            preferences.edit().putBoolean("recommended_upgrade_shown", false).apply()

            val appRepository = activity.appConfig
            val onboardingSharedPreferences = appRepository.context.getSharedPreferences(
                "prefs_onboarding",
                Context.MODE_PRIVATE,
            )
            val hasCompleted = onboardingSharedPreferences.getBoolean(
                "has_completed_onboarding",
                false,
            )
            // Onboarding that was already completed always continues without it; otherwise
            // onboarding is shown unless the bypass_onboarding parameter is "yes" or "true".
            if (hasCompleted) {
                activity.continueStartup(false)
            } else {
                val bypassOnboardingKey = "bypass_onboarding"
                val hasBypassOnboarding = keyValuePairs.keys.contains(bypassOnboardingKey) && (keyValuePairs.get(bypassOnboardingKey).equals("yes", ignoreCase = true) || keyValuePairs.get(bypassOnboardingKey).equals("true", ignoreCase = true))
                activity.continueStartup(!hasBypassOnboarding)
            }
        }
    }
}
