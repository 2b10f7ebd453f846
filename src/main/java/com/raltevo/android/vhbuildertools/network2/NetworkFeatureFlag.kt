/*
 * Wraps one serializable Boolean so that two instances with the same match value are equal and
 * hash alike.
 */
package com.raltevo.android.vhbuildertools.network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.api.NetworkFeatureFlag")
class NetworkFeatureFlag(
    val match: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkFeatureFlag) return false
        if (match != other.match) return false
        return true
    }

    /**
     * The hash is 1 for true and 0 for false.
     */
    override fun hashCode(): Int = if (match) 1 else 0

    override fun toString(): String = "NetworkFeatureFlag(match=$match)"
}
