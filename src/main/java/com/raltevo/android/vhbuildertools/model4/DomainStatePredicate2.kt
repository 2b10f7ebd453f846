/*
 * Serializable predicate pairing a domain state key with a Condition2 and an integer value.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.Serializable

@Serializable
data class DomainStatePredicate2<out DomainStateKey>(
    val key: DomainStateKey,
    val condition: Condition2,
    val value: Int,
)
