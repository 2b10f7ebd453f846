/*
 * Serializable pairing of a condition with a string value, both required when decoding.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ProgressionPredicate")
data class ProgressionPredicate(
    val condition: Condition2,
    val value: String
)
