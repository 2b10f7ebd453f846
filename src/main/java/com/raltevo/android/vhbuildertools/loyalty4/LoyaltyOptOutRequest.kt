/*
 * Opt-out request body, serialized with keys equal to property names.
 */
package com.raltevo.android.vhbuildertools.loyalty4

import java.io.Serializable

data class LoyaltyOptOutRequest(
    val customer: String,
    val action: String,
    val data: Data
) : Serializable {
    /**
     * Carries only an optional reason, null by default.
     */
    data class Data(
        val reason: String? = null
    ) : Serializable
}
