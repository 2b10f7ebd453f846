/*
 * Builds redactedParams from the app's settings: each {key, value} object in the settings' JSON
 * array becomes one map entry whose value array is turned into a set by JsonSetUtils. Settings
 * come from SettingsFetcher using AppInfo's app id, and each call rebuilds the map.
 */
package com.raltevo.android.vhbuildertools.params

import com.raltevo.android.vhbuildertools.appinfo.AppInfo
import com.raltevo.android.vhbuildertools.crashshield.CrashShield
import com.raltevo.android.vhbuildertools.settings.JsonSetUtils
import com.raltevo.android.vhbuildertools.settings.SettingsFetcher

object RedactedParamsStore {
    var enabled: Boolean = false
    var redactedParams: HashMap<String, HashSet<String>> = HashMap()

    fun loadRedactedParams() {
        // Returns at once, changing nothing, when CrashShield.isShielded reports true for this
        // object.
        if (CrashShield.isShielded(this)) return
        try {
            // A null settings result returns early and leaves the earlier map in place.
            val settings = SettingsFetcher.getSettings(AppInfo.getAppId(), false) ?: return
            try {
                // The map is replaced before parsing, so a failure part-way keeps only the entries
                // read before it.
                redactedParams = HashMap()
                val jsonArray = settings.redactedParamsConfig
                if (jsonArray != null && jsonArray.length() != 0) {
                    var i = 0
                    val length = jsonArray.length()
                    if (length > 0) {
                        do {
                            val nextIndex = i + 1
                            val jsonObject = jsonArray.getJSONObject(i)
                            val hasKey = jsonObject.has("key")
                            val hasValue = jsonObject.has("value")
                            // Objects missing either field are skipped, and a key seen twice keeps
                            // the set from its later entry.
                            if (hasKey && hasValue) {
                                val string = jsonObject.getString("key")
                                val valueArray = jsonObject.getJSONArray("value")
                                if (string != null) {
                                    val paramSet = JsonSetUtils.jsonArrayToHashSet(valueArray)
                                    if (paramSet != null) {
                                        redactedParams[string] = paramSet
                                    }
                                }
                            }
                            i = nextIndex
                        } while (nextIndex < length)
                    }
                }
            } catch (e: Exception) {
                // Malformed entries are ignored.
            }
        } catch (throwable: Throwable) {
            // Throwables that escape the inner catch, such as failures of the settings lookup, are
            // passed to CrashShield and not rethrown.
            CrashShield.trackCrash(this, throwable)
        }
    }
}
