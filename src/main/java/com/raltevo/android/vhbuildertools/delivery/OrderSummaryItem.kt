/*
 * Serializable summary row with an integer item type and an optional title, price text and
 * BagObject, compared, hashed and printed over all four properties.
 */
package com.raltevo.android.vhbuildertools.delivery

import com.raltevo.android.vhbuildertools.model3.BagObject

import java.io.Serializable

class OrderSummaryItem(
    val itemType: Int,
    val title: String? = null,
    val price: String? = null,
    val bagObject: BagObject? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSummaryItem) return false

        if (itemType != other.itemType) return false
        if (title != other.title) return false
        if (price != other.price) return false
        // Delegates to BagObject's equals; two null bag objects count as equal.
        return bagObject == other.bagObject
    }

    override fun hashCode(): Int {
        var result: Int = itemType.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        // As with the other nullable properties, a missing bag object adds 0.
        result = 31 * result + (bagObject?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderSummaryItem(itemType=$itemType, title=$title, price=$price, bagObject=$bagObject)"
    }

}
