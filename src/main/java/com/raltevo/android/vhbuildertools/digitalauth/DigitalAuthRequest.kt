/*
 * Holds the payment authorisation request that is built from a network token and serialized to
 * JSON by Gson under the keys in its @SerializedName annotations.
 */
package com.raltevo.android.vhbuildertools.digitalauth

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * paymentType defaults to "GPay" and channel to PaymentChannel.MOBILE_APP.value when callers omit
 * them; cartId is the only nullable field; accountTradingTitle and billingAddress are var, so they
 * can be reassigned after construction, and Java serialization also needs BillingAddress to be
 * Serializable.
 */
data class DigitalAuthRequest(@SerializedName("cartId")
                              val cartId: String?,
                              @SerializedName("amount")
                              val amount: BigDecimal,
                              @SerializedName("networkToken")
                              val networkToken: String,
                              @SerializedName("paymentType")
                              val paymentType: String = "GPay",
                              @SerializedName("journeyType")
                              val journeyType:String,
                              @SerializedName("channel")
                              val channel: String = PaymentChannel.MOBILE_APP.value,
                              @SerializedName("accountTradingTitle")
                              var accountTradingTitle: String,
                              @SerializedName("billingAddress")
                              var billingAddress: BillingAddress,
                              @SerializedName("email")
                              val email: String) : Serializable
