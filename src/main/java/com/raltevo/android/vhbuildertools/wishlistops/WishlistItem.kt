/*
 * Identifies a wishlist entry by sku5, an optional Sku7 variant and an offer number, checked when
 * built and compared by value over all three.
 */
package com.raltevo.android.vhbuildertools.wishlistops

import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

class WishlistItem(
    val sku5: Sku5,
    val variant: Sku7? = null,
    val offerNumber: Int
) {
    init {
        // A variant whose toSku5() differs from sku5 throws IllegalArgumentException, while a null
        // variant always passes.
        if (variant != null && variant.toSku5() != sku5) {
            throw java.lang.IllegalArgumentException("sku7 must be null or a variant of the provided sku5")
        }
    }

    /**
     * Equality covers sku5, variant and offerNumber together; two items differing only in offerNumber
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WishlistItem) {
            other.sku5 == sku5 && other.variant == variant && other.offerNumber == offerNumber
        } else false
    }

    override fun hashCode(): Int {
        // Summing the field hashes keeps equal items hashing equally, as equals requires.
        return sku5.hashCode() + (variant?.hashCode() ?: 0) + offerNumber.hashCode()
    }
}
