/*
 * Carries one loyalty item as raw, nullable strings, compared by value. equals and hashCode both
 * cover all six fields in the same order, so instances built from identical strings are equal and
 * hash alike. This keeps them usable as set members or map keys.
 */
package com.raltevo.android.vhbuildertools.loyalty3

import java.io.Serializable

class LoyaltyNetworkObject(
    val itemType: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val icon: String? = null,
    val imageFile: String? = null,
    val url: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyNetworkObject) return false
        if (itemType != other.itemType) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (icon != other.icon) return false
        if (imageFile != other.imageFile) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so an object with every field null hashes to 0.
        var result = itemType?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (imageFile?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoyaltyNetworkObject(itemType=$itemType, title=$title, subtitle=$subtitle, icon=$icon, imageFile=$imageFile, url=$url)"
    }

}
