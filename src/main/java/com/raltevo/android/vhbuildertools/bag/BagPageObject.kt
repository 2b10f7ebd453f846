/*
 * Serializable bag list entry that pairs an Int itemType with an optional LegacyBagPageObject
 * product, plus mutable promo-code text, a promoLoading flag and an info box message that can be
 * updated in place. Two instances are equal only when every one of these fields matches.
 */
package com.raltevo.android.vhbuildertools.bag

import java.io.Serializable

class BagPageObject(
    val itemType: Int,
    val product: LegacyBagPageObject? = null,
    var promoCodeEntered: String? = null,
    var promoCodeClaimed: String? = null,
    var promoCodeDesc: String? = null,
    var promoCodeErrMsg: String? = null,
    var promoLoading: Boolean = false,
    var infoBoxMsg: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BagPageObject

        if (itemType != other.itemType) return false
        if (product != other.product) return false
        if (promoCodeEntered != other.promoCodeEntered) return false
        if (promoCodeClaimed != other.promoCodeClaimed) return false
        if (promoCodeDesc != other.promoCodeDesc) return false
        if (promoCodeErrMsg != other.promoCodeErrMsg) return false
        if (infoBoxMsg != other.infoBoxMsg) return false
        if (promoLoading != other.promoLoading) return false

        return true
    }

    /**
     * promoLoading is left out of the hash, which stays consistent with equals because equals
     * checks every hashed field and more. With itemType 2 and all nullable fields null, each of
     * the six steps multiplies by 31 and adds 0, giving 2 × 31^6 = 1775007362.
     */
    override fun hashCode(): Int {
        var result = itemType
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (promoCodeEntered?.hashCode() ?: 0)
        result = 31 * result + (promoCodeClaimed?.hashCode() ?: 0)
        result = 31 * result + (promoCodeDesc?.hashCode() ?: 0)
        result = 31 * result + (promoCodeErrMsg?.hashCode() ?: 0)
        result = 31 * result + (infoBoxMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BagPageObject(itemType=$itemType, product=$product, promoCodeEntered=$promoCodeEntered, promoCodeClaimed=$promoCodeClaimed, promoCodeDesc=$promoCodeDesc, promoCodeErrMsg=$promoCodeErrMsg, promoLoading=$promoLoading, infoBoxMsg=$infoBoxMsg)"
    }
}
