/*
 * Serializable wrapper for one optional StaticImageStyles; own defaults to null when absent.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticImageTransitions")
data class PredicateKey2
(
    val own: StaticImageStyles? = null,
) {
    // Prints the serial name's last segment, not PredicateKey2.
    override fun toString(): String = "StaticImageTransitions(own=$own)"
}
