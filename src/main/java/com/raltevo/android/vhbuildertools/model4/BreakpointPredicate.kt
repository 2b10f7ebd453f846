/*
 * Serializable model pairing a Condition2, imported under the alias Condition, with a string
 * value.
 */
package com.raltevo.android.vhbuildertools.model4
import com.raltevo.android.vhbuildertools.model4.Condition2 as Condition

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding needs both keys.
 */
@Serializable
@SerialName("com.raltetia.network.model.BreakpointPredicate")
data class BreakpointPredicate(
    @SerialName("condition")
    val condition: Condition,
    @SerialName("value")
    val value: String
)
