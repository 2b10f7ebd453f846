/*
 * Holds the SDK's init state, a session timeout and feature flags; a flag reads as on only when an
 * override sets it and the defaults don't force it off.
 */
package com.raltevo.android.vhbuildertools.partnerconfig

internal class SdkConfig {
    @Volatile
    var state: InitStatus2 = InitStatus2.INIT_FAILED

    /**
     * 30 × 60 × 1,000 = 1,800,000 ms, i.e. thirty minutes.
     */
    var sessionTimeoutMillis = 30 * 60 * 1_000

    val featureFlags: Map<String, Boolean> = mutableMapOf(
        "time-on-site" to false,
        "mobile-sdk-use-timings-api" to true
    )

    val flagOverrides: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * E.g. "time-on-site" always returns false, while "mobile-sdk-use-timings-api" returns true
     * only when overridden to true.
     */
    fun isFeatureEnabled(key: String): Boolean {
        if (featureFlags.contains(key) && featureFlags[key] == false) return false
        return (flagOverrides[key] ?: false)
    }
}
