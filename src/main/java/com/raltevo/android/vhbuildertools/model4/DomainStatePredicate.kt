/*
 * Serializable record of a DomainStateKey, a Condition2 and an integer value.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.LayoutSchemaDomainStatePredicate")
data class DomainStatePredicate(
    val key: DomainStateKey,
    val condition: Condition2,
    val value: Int,
) {
    /**
     * Prints the serial name's last segment instead of the Kotlin class name.
     */
    override fun toString(): String =
        "LayoutSchemaDomainStatePredicate(key=$key, condition=$condition, value=$value)"
}
