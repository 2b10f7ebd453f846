/*
 * Reads the settings' sensitive-params JSON array and splits it into defaultParams, filled from
 * the entry under the default key, and scopedParams, filled from every other key. Each entry's
 * value array is turned into a set by JsonSetUtils. Settings come from SettingsFetcher using
 * AppInfo's app id.
 */
package com.raltevo.android.vhbuildertools.params

import com.raltevo.android.vhbuildertools.appinfo.AppInfo
import com.raltevo.android.vhbuildertools.crashshield.CrashShield
import com.raltevo.android.vhbuildertools.settings.JsonSetUtils
import com.raltevo.android.vhbuildertools.settings.SettingsFetcher

object SensitiveParamsStore {
    var defaultParams: HashSet<String> = HashSet()
    var enabled: Boolean = false
    var scopedParams: HashMap<String, HashSet<String>> = HashMap()

    fun loadSensitiveParams() {
        // Returns at once, changing nothing, when CrashShield.isShielded reports true for this
        // object.
        if (CrashShield.isShielded(this)) return
        try {
            val cachedSettings = SettingsFetcher.getSettings(AppInfo.getAppId(), false) ?: return
            try {
                // Both collections are reset before parsing; null settings leave their earlier
                // contents, and a failure part-way keeps whatever was read before it.
                defaultParams = HashSet()
                scopedParams = HashMap()
                val jsonArray = cachedSettings.sensitiveParamsConfig
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val hasKey = jsonObject.has("key")
                        val hasValue = jsonObject.has("value")
                        // Objects lacking either "key" or "value" are skipped.
                        if (hasKey && hasValue) {
                            val string = jsonObject.getString("key")
                            val valueArray = jsonObject.getJSONArray("value")
                            if (string != null && valueArray != null) {
                                val paramSet = JsonSetUtils.jsonArrayToHashSet(valueArray)
                                if (paramSet != null) {
                                    // Entries under the default key go to defaultParams.
                                    if (string == "_MTSDK_Default_") {
                                        // A later default entry replaces an earlier one, just as a
                                        // repeated scoped key keeps its last set.
                                        defaultParams = paramSet
                                    } else {
                                        scopedParams[string] = paramSet
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed entries are ignored.
            }
        } catch (throwable: Throwable) {
            // Throwables that escape the inner catch are passed to CrashShield and not rethrown.
            CrashShield.trackCrash(this, throwable)
        }
    }
}
