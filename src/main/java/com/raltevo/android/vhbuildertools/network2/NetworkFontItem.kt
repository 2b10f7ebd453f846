/*
 * Describes one font by name and URL, with an optional style, weight and PostScript name, as a
 * serializable value compared field by field. When a decoded input omits style, weight or
 * PostScript name, the constructor defaults fill them in. Because the default style is Normal, an
 * omitted style decodes to Normal.
 */
package com.raltevo.android.vhbuildertools.network2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.api.NetworkFontItem")
class NetworkFontItem(
    val fontName: String,
    val fontUrl: String,
    val fontStyle: NetworkFontItemStyle? = NetworkFontItemStyle.Normal,
    val fontWeight: String = "0",
    val fontPostScriptName: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkFontItem) return false
        if (fontName != other.fontName) return false
        if (fontUrl != other.fontUrl) return false
        // fontStyle may be null or Normal, and the two are not equal: an item built with an
        // explicit null differs from one using the default.
        if (fontStyle != other.fontStyle) return false
        if (fontWeight != other.fontWeight) return false
        if (fontPostScriptName != other.fontPostScriptName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fontName.hashCode()
        result = 31 * result + fontUrl.hashCode()
        // Each nullable field hashes as 0 when null, so objects that equals treats as equal also
        // share a hash.
        result = 31 * result + (fontStyle?.hashCode() ?: 0)
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + (fontPostScriptName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NetworkFontItem(fontName=$fontName, fontUrl=$fontUrl, fontStyle=$fontStyle, fontWeight=$fontWeight, fontPostScriptName=$fontPostScriptName)"
}
