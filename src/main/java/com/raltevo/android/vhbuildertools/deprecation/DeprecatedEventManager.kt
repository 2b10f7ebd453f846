/*
 * Filters analytics events whose names the app settings mark as deprecated. loadDeprecatedEvents
 * parses the settings JSON for the current app id and treats each top-level key as an event name.
 * Keys flagged is_deprecated_event go into a name set, and every other key gets a config holding
 * its deprecated_param list. enabled becomes true only after a non-empty settings string has been
 * parsed, so removeDeprecatedEvents does nothing until a load has succeeded. Both methods return
 * at once when CrashShield reports the class as shielded.
 */
package com.raltevo.android.vhbuildertools.deprecation

import com.raltevo.android.vhbuildertools.appevents.AnalyticsEvent
import com.raltevo.android.vhbuildertools.crashshield.CrashShield
import com.raltevo.android.vhbuildertools.sdk.AppInfo
import com.raltevo.android.vhbuildertools.settings.JsonSetUtils
import com.raltevo.android.vhbuildertools.settings.SettingsFetcher
import org.json.JSONObject

object DeprecatedEventManager {
    /**
     * Stays false when the settings are missing or empty; it is set only at the end of a completed
     * parse.
     */
    private var enabled = false
    private val deprecatedEvents: MutableList<DeprecatedEventConfig> = ArrayList()
    /**
     * Exact names matched by removeDeprecatedEvents: a settings key "foo" with is_deprecated_event
     * true drops every event whose eventName() is "foo".
     */
    private val deprecatedEventNames: MutableSet<String> = HashSet()

    /**
     * Built only for keys not flagged as deprecated; deprecateParams stays an empty list when
     * deprecated_param is absent.
     */
    class DeprecatedEventConfig(val eventName: String, var deprecateParams: List<String>)

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AnalyticsEvent>) {
        if (CrashShield.isShielded(DeprecatedEventManager::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Removing through the iterator edits the caller's list in place without the
            // ConcurrentModificationException a for-each removal would raise.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.eventName())) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShield.trackCrash(DeprecatedEventManager::class.java, e)
        }
    }

    /**
     * Runs one load at a time on this object, so clearing and refilling the shared collections do
     * not interleave.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isShielded(this)) {
            return
        }

        try {
            val applicationSetting = SettingsFetcher.getAppSettings(AppInfo.getAppId(), false)

            // A null settings result leaves the earlier collections and enabled exactly as they
            // were.
            if (applicationSetting == null) {
                return
            }

            val settingsJSON: String? = applicationSetting.settingsJson

            if (!settingsJSON.isNullOrEmpty()) {
                val jsonObject = JSONObject(settingsJSON)
                // Only the config list is cleared before refilling; the name set keeps entries
                // added by earlier loads.
                deprecatedEvents.clear()

                val keys = jsonObject.keys()

                while (keys.hasNext()) {
                    val key = keys.next()
                    val event = jsonObject.getJSONObject(key)

                    if (event == null) {
                        continue
                    }

                    // optBoolean gives false when the flag is missing or not a boolean, so such
                    // keys go to the parameter branch.
                    if (event.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                    } else {
                        val deprecatedParamsForEvent = event.optJSONArray("deprecated_param")
                        val deprecatedParamList: MutableList<String> = ArrayList()
                        val deprecatedEventConfig = DeprecatedEventConfig(key, deprecatedParamList)
                        if (deprecatedParamsForEvent != null) {
                            deprecatedEventConfig.deprecateParams =
                                JsonSetUtils.toList(deprecatedParamsForEvent)
                        }
                        deprecatedEvents.add(deprecatedEventConfig)
                    }
                }
                enabled = true
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // Reached only for Errors, since Exception subclasses such as JSONException are caught
            // by the empty clause above.
            CrashShield.trackCrash(this, e)
        }
    }
}
