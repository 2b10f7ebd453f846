/*
 * Holds one loyalty item in typed form. itemType is a required LoyaltyObjectType, the icon is an
 * Icon rather than a string, and children lets one object hold a nested list of further objects.
 * Equality and hashing are by value across all ten fields, so equals and hashCode must be edited
 * together whenever a field is added or removed.
 */
package com.raltevo.android.vhbuildertools.loyalty3

import com.raltevo.android.vhbuildertools.competition.CompetitionItem
import com.raltevo.android.vhbuildertools.icons.Icon
import java.io.Serializable

class LoyaltyObject(
    val itemType: LoyaltyObjectType,
    val title: String? = null,
    val subtitle: String? = null,
    val NBIcon: Icon? = null,
    val imageFile: String? = null,
    val imageFiles: List<String>? = null,
    val altText: String? = null,
    val urlLink: String? = null,
    val children: List<LoyaltyObject>? = null,
    val antavoFeedObject : CompetitionItem? = null
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyObject) return false
        if (itemType != other.itemType) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (NBIcon != other.NBIcon) return false
        if (imageFile != other.imageFile) return false
        if (imageFiles != other.imageFiles) return false
        if (altText != other.altText) return false
        if (urlLink != other.urlLink) return false
        // List equality compares children element by element, so nested objects are compared
        // recursively through this same equals.
        if (children != other.children) return false
        if (antavoFeedObject != other.antavoFeedObject) return false
        return true
    }

    override fun hashCode(): Int {
        // itemType is non-null, so it is hashed directly instead of falling back to 0 like the
        // nullable fields after it.
        var result = itemType.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (NBIcon?.hashCode() ?: 0)
        result = 31 * result + (imageFile?.hashCode() ?: 0)
        result = 31 * result + (imageFiles?.hashCode() ?: 0)
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + (urlLink?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (antavoFeedObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoyaltyObject(itemType=$itemType, title=$title, subtitle=$subtitle, NBIcon=$NBIcon, imageFile=$imageFile, imageFiles=$imageFiles, altText=$altText, urlLink=$urlLink, children=$children, antavoFeedObject=$antavoFeedObject)"
    }

}
