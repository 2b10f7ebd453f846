/*
 * A serializable request that holds a page identifier, a map of string attributes and an optional
 * PrivacyControl. Equality, hashing and the text form are all built from these three fields. The
 * annotation fixes the serial name, so renaming or moving the class leaves the serialized type
 * name unchanged.
 */
package com.raltevo.android.vhbuildertools.network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.api.LayoutRequest")
internal class LayoutRequest(
    val pageIdentifier: String,
    val attributes: Map<String, String>,
    val privacyControl: PrivacyControl? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutRequest) return false
        if (pageIdentifier != other.pageIdentifier) return false
        if (attributes != other.attributes) return false
        if (privacyControl != other.privacyControl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pageIdentifier.hashCode()
        result = 31 * result + attributes.hashCode()
        // A null privacyControl adds 0, which keeps hashCode consistent with equals, since equals
        // treats two nulls as equal.
        result = 31 * result + (privacyControl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LayoutRequest(pageIdentifier=$pageIdentifier, attributes=$attributes, privacyControl=$privacyControl)"
}
