/*
 * Pairs an optional title with a list of raw child items, which LoyaltyPage.buildCarouselObject
 * turns into one parent LoyaltyObject. Equality and hashing are by value over the title and the
 * child list.
 */
package com.raltevo.android.vhbuildertools.loyalty3

import java.io.Serializable

class NestedLoyaltyNetworkObject(
    val title: String? = null,
    val children: List<LoyaltyNetworkObject> = listOf()
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NestedLoyaltyNetworkObject) return false
        if (title != other.title) return false
        if (children != other.children) return false
        return true
    }
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "NestedLoyaltyNetworkObject(title=$title, children=$children)"
    }
}
