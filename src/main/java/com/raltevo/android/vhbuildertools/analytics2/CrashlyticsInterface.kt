package com.raltevo.android.vhbuildertools.analytics2

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crashlytics breadcrumbs of one feature (the tag, e.g. "SIZE=SELECTOR"): each entry is logged as
 * "tag key value".
 */
class CrashlyticsInterface(val tag: String) {
    fun log(key: String, value: String?) {
        FirebaseCrashlytics.getInstance().log("$tag $key $value")
    }

    /** Sets each entry as a Crashlytics custom key, attached to later reports. */
    fun setCustomKeys(keys: Map<String, String>) {
        keys.forEach { (key, value) -> FirebaseCrashlytics.getInstance().setCustomKey(key, value) }
    }

    companion object {
        /** Notes in the reports that the feature's screen came to the front. */
        @JvmStatic
        fun onScreenResumed(crashlyticsInterface: CrashlyticsInterface) {
            crashlyticsInterface.log("SCREEN", "RESUMED")
        }

        /** Sets one custom key on behalf of the feature, with its tag in front of the key. */
        @JvmStatic
        fun setCustomKey(crashlyticsInterface: CrashlyticsInterface, key: String, value: String) {
            crashlyticsInterface.setCustomKeys(mapOf("${crashlyticsInterface.tag} $key" to value))
        }
    }
}
