/*
 * Serializable record holding a string key, a Condition2 and an integer value, identified by its
 * qualified serial name.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CustomStatePredicate")
data class CustomStatePredicate(
    val key: String,
    val condition: Condition2,
    val value: Int
)
