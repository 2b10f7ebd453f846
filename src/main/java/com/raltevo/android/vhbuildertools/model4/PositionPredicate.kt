/*
 * Serializable pairing of a Condition2 with a string value; both fields are required when
 * decoding.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.PositionPredicate")
data class PositionPredicate(
    val condition: Condition2,
    val value: String
)
