/*
 * Tracks a session id with a sliding expiry: each read of sessionId before the expiry pushes the
 * expiry sessionTimeoutMillis past now, and a read at or after the expiry clears the id.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.partnerconfig.SdkConfig
import com.raltevo.android.vhbuildertools.util.TimeProvider

internal class SessionStore(
    private val timeProvider: TimeProvider,
    private val sdkConfig: SdkConfig,
) {
    /**
     * E.g. currentTime 1000 with a timeout of 30000 gives an expiry of 31000.
     */
    fun extendExpiry() {
        sessionExpiry = timeProvider.currentTime + sdkConfig.sessionTimeoutMillis
    }

    var sessionId: String? = null
        get() {
            // Reading the id while the session is still live keeps it alive
            if (timeProvider.currentTime < sessionExpiry) {
                extendExpiry()
            } else {
                field = null
            }
            return field
        }

    /**
     * Long.MIN_VALUE makes any read before the first extendExpiry count as expired, so an id set
     * before then reads as null.
     */
    private var sessionExpiry: Long = DEFAULT_VALUE.SESSION_EXPIRY

    private companion object DEFAULT_VALUE {
        const val SESSION_EXPIRY = Long.MIN_VALUE
    }
}
