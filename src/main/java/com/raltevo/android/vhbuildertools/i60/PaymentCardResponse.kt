/*
 * Models one saved payment card as Gson maps it from the JSON keys in each @SerializedName, plus a
 * code and message that an error body can carry instead. isEmpty tells a card record from an
 * error-only or blank body, equals and hashCode compare instances by the value of all sixteen
 * fields, and toString lists them. Serializing an instance whose billingAddress is set also needs
 * BillingAddress to be Serializable, or Java serialization throws.
 */
package com.raltevo.android.vhbuildertools.i60

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * defaultCardIndicator is the only var, and it feeds equals and hashCode, so changing it on an
 * instance already held in a hash-based set or map leaves that instance stored under its old hash.
 */
class PaymentCardResponse(
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("panSuffix")
    val panSuffix: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("expiryDate")
    val expiryDate: String?,
    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("cardDescType")
    val cardDescType: String?,
    @SerializedName("cardStatus")
    val cardStatus: String?,
    @SerializedName("billingAddress")
    val billingAddress: BillingAddress?,
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("defaultCardIndicator")
    var defaultCardIndicator: Boolean?,
    @SerializedName("instrumentToken")
    val instrumentToken: String?,
    @SerializedName("savedCardInd")
    val savedCardInd: Boolean?,
    @SerializedName("lastUsed")
    val lastUsed: String?,
    @SerializedName("maxCardLimit")
    val maxCardLimit: Int?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?
) : Serializable {
    /**
     * Checks the fourteen card fields only and leaves out code and message, so a body like
     * {"code":"X","message":"Y"} counts as empty while one with just "bin" set does not.
     */
    val isEmpty: Boolean
        get() =  bin == null && panSuffix == null && token == null && expiryDate == null && cardType == null && cardDescType == null && cardStatus == null && billingAddress == null && customerId == null && defaultCardIndicator == null && instrumentToken == null && savedCardInd == null && lastUsed == null && maxCardLimit == null
    /**
     * Two instances are equal only when every field matches by its own equals, with null matching
     * only null; billingAddress relies on BillingAddress's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentCardResponse) return false

        if (bin != other.bin) return false
        if (panSuffix != other.panSuffix) return false
        if (token != other.token) return false
        if (expiryDate != other.expiryDate) return false
        if (cardType != other.cardType) return false
        if (cardDescType != other.cardDescType) return false
        if (cardStatus != other.cardStatus) return false
        if (billingAddress != other.billingAddress) return false
        if (customerId != other.customerId) return false
        if (defaultCardIndicator != other.defaultCardIndicator) return false
        if (instrumentToken != other.instrumentToken) return false
        if (savedCardInd != other.savedCardInd) return false
        if (lastUsed != other.lastUsed) return false
        if (maxCardLimit != other.maxCardLimit) return false
        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + fieldHash, with null hashing
     * to 0. An instance with every field null hashes to 0, and one with only bin set hashes to
     * bin.hashCode() multiplied by 31 fifteen times (Int overflow wraps).
     */
    override fun hashCode(): Int {
        var result = bin?.hashCode() ?: 0
        result = 31 * result + (panSuffix?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (cardDescType?.hashCode() ?: 0)
        result = 31 * result + (cardStatus?.hashCode() ?: 0)
        result = 31 * result + (billingAddress?.hashCode() ?: 0)
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + (defaultCardIndicator?.hashCode() ?: 0)
        result = 31 * result + (instrumentToken?.hashCode() ?: 0)
        result = 31 * result + (savedCardInd?.hashCode() ?: 0)
        result = 31 * result + (lastUsed?.hashCode() ?: 0)
        result = 31 * result + (maxCardLimit?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all sixteen fields in declaration order, token values included, in the form
     * "PaymentCardResponse(bin=..., ..., message=...)".
     */
    override fun toString(): String =
        "PaymentCardResponse(bin=$bin, panSuffix=$panSuffix, token=$token, expiryDate=$expiryDate, cardType=$cardType, cardDescType=$cardDescType, cardStatus=$cardStatus, billingAddress=$billingAddress, customerId=$customerId, defaultCardIndicator=$defaultCardIndicator, instrumentToken=$instrumentToken, savedCardInd=$savedCardInd, lastUsed=$lastUsed, maxCardLimit=$maxCardLimit, code=$code, message=$message)"

}
