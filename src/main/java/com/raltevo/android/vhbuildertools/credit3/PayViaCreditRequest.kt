/*
 * Request body that Gson writes under the SerializedName keys. The amount is a BigDecimal, so
 * decimal values stay exact, and channel takes the mobile app channel value unless a caller passes
 * another.
 */
package com.raltevo.android.vhbuildertools.credit3

import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import java.io.Serializable
import java.math.BigDecimal

data class PayViaCreditRequest(
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("cartId") val cartId: String,
    @SerializedName("tradingTitle") val tradingTitle: String,
    @SerializedName("channel") val channel: String = PaymentChannel.MOBILE_APP.value,
    @SerializedName("currency") val currency: String,
    @SerializedName("partPaymentIndicator") val partPaymentIndicator: Boolean,
) : Serializable
