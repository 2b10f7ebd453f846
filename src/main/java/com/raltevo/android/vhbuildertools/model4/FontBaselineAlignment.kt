/*
 * Offers three baseline choices, each serialized by its lowercase @SerialName ("super", "sub",
 * "baseline") rather than by the Kotlin entry name.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FontBaselineAlignment")
enum class FontBaselineAlignment(
    private val string: String
) {
    @SerialName("super")
    Super("super"),

    @SerialName("sub")
    Sub("sub"),

    @SerialName("baseline")
    Baseline("baseline")
}
