/*
 * Holds a card list reply as read by Gson, with an optional card limit, code and message. Every
 * field is nullable, since any of them may be missing from the JSON. Equality, hashing and
 * toString cover all four fields, and two nulls count as equal.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import java.io.Serializable

class CardRetrievalResponse(
    @field:SerializedName("cards") val cards: List<PaymentCardResponse>?,
    @field:SerializedName("maxCardLimit") private val maxCardLimit: Int?,
    @field:SerializedName("code") private val code: String?,
    @field:SerializedName("message") private val message: String?,
) : Serializable {

    /**
     * True only when both cards and maxCardLimit are null; code and message are ignored, so a
     * reply carrying just an error code still counts as empty, while an empty card list does not.
     */
    fun isEmpty(): Boolean = cards == null && maxCardLimit == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardRetrievalResponse) return false

        if (cards != other.cards) return false
        if (maxCardLimit != other.maxCardLimit) return false
        if (code != other.code) return false
        return message == other.message
    }

    /**
     * Null fields add 0, which keeps the hash consistent with equals, where two nulls are equal.
     */
    override fun hashCode(): Int {
        var result = cards?.hashCode() ?: 0
        result = 31 * result + (maxCardLimit?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardRetrievalResponse(" +
                "cards=$cards, " +
                "maxCardLimit=$maxCardLimit, " +
                "code=$code, " +
                "message=$message" +
                ")"
    }
}
