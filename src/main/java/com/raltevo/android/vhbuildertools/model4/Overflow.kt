/*
 * A two-value overflow setting, serialized as "hidden" or "visible".
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.Overflow")
enum class Overflow(private val string: String) {
    /**
     * Serialization uses these SerialName values, not the private constructor string.
     */
    @SerialName("hidden")
    Hidden("hidden"),

    @SerialName("visible")
    Visible("visible")
}
