/*
 * Holds the details of one payment card for Gson, which writes each backing field under the JSON
 * name in its @SerializedName. The card is given by its bin and panSuffix plus expiry, type,
 * billing address, trading title, a default flag, a channel and an instrument token. Equality,
 * hashing and text output are written by hand and cover every property.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * channel defaults to the PaymentChannel.MOBILE_APP value, so callers normally omit it;
 * websiteTradingTitle and channel are private but still serialized, because Gson reads fields
 * directly.
 */
class AddEditCardRequest(
    @field:SerializedName("bin") val bin: String,
    @field:SerializedName("panSuffix") val panSuffix: String,
    @field:SerializedName("expiryDate") val expiryDate: String,
    @field:SerializedName("cardType") val cardType: String,
    @field:SerializedName("billingAddress") val billingAddress: BillingAddress,
    @field:SerializedName("websiteTradingTitle") private val websiteTradingTitle: String,
    @field:SerializedName("defaultCardIndicator") val defaultCardIndicator: Boolean,
    @field:SerializedName("channel") private val channel: String = PaymentChannel.MOBILE_APP.value,
    @field:SerializedName("instrumentToken") val instrumentToken: String,
) : Serializable {

    /**
     * Equality compares all nine properties by value, including both private ones; billingAddress
     * relies on BillingAddress's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddEditCardRequest) return false

        if (bin != other.bin) return false
        if (panSuffix != other.panSuffix) return false
        if (expiryDate != other.expiryDate) return false
        if (cardType != other.cardType) return false
        if (billingAddress != other.billingAddress) return false
        if (websiteTradingTitle != other.websiteTradingTitle) return false
        if (defaultCardIndicator != other.defaultCardIndicator) return false
        if (channel != other.channel) return false
        return instrumentToken == other.instrumentToken
    }

    /**
     * Folds the same nine properties in the same order as equals with the usual 31 multiplier, so
     * equal requests hash equally; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = bin.hashCode()
        result = 31 * result + panSuffix.hashCode()
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + billingAddress.hashCode()
        result = 31 * result + websiteTradingTitle.hashCode()
        result = 31 * result + defaultCardIndicator.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + instrumentToken.hashCode()
        return result
    }

    /**
     * Lists every property by name, including the private ones.
     */
    override fun toString(): String {
        return "AddEditCardRequest(" +
                "bin=$bin, " +
                "panSuffix=$panSuffix, " +
                "expiryDate=$expiryDate, " +
                "cardType=$cardType, " +
                "billingAddress=$billingAddress, " +
                "websiteTradingTitle=$websiteTradingTitle, " +
                "defaultCardIndicator=$defaultCardIndicator, " +
                "channel=$channel, " +
                "instrumentToken=$instrumentToken" +
                ")"
    }
}
