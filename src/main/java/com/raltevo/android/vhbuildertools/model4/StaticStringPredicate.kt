package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A predicate that compares an input against a static string value.
 *
 * @param input The input to compare.
 * @param condition The condition used to compare the input with the value.
 * @param value The static string to compare against.
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticStringPredicate")
data class StaticStringPredicate(
    val input: String,
    val condition: EqualityWhenCondition,
    val value: String
)
