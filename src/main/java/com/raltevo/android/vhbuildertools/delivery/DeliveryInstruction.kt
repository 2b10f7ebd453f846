/*
 * Serializable value pairing an integer item type and a title with an optional
 * DeliveryInstructionType, compared, hashed and printed over all three properties.
 */
package com.raltevo.android.vhbuildertools.delivery

import java.io.Serializable

class DeliveryInstruction(
    val itemType: Int,
    val deliveryInstruction: DeliveryInstructionType? = null,
    val title: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryInstruction) return false

        if (itemType != other.itemType) return false
        if (deliveryInstruction != other.deliveryInstruction) return false
        return title == other.title
    }

    /**
     * A null instruction adds 0; for example itemType 1 with no instruction gives 1, then 31 * 1 +
     * 0 = 31, then 961 plus the title's hash.
     */
    override fun hashCode(): Int {
        var result: Int = itemType.hashCode()
        result = 31 * result + (deliveryInstruction?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryInstruction(itemType=$itemType, deliveryInstruction=$deliveryInstruction, title=$title)"
    }

}
