/*
 * Gson-mapped JSON body for a payer authentication enrollment call, gathering cart, amount, card,
 * billing, contact and session details into one Serializable value. The SerializedName annotations
 * fix each JSON key to the string now matching its property name, so renaming a property leaves
 * the wire format unchanged.
 */
package com.raltevo.android.vhbuildertools.payerauth

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only cartId, permanentToken and instrumentToken may be null. Channel defaults to
 * PaymentChannel.MOBILE_APP.value, and amount stays a BigDecimal so no floating-point rounding
 * enters it.
 */
data class PayerAuthEnrollmentRequest(
    @SerializedName("cartId") val cartId: String?,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("expiryMonth") val expiryMonth: String,
    @SerializedName("expiryYear") val expiryYear: String,
    @SerializedName("transientToken") val transientToken: String,
    @SerializedName("permanentToken") val permanentToken: String?,
    @SerializedName("cardType") val cardType: String,
    @SerializedName("billingAddress") val billingAddress: BillingAddress,
    @SerializedName("email") val email: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("websiteIdentifier") val websiteIdentifier: String,
    @SerializedName("channel") val channel: String = PaymentChannel.MOBILE_APP.value,
    @SerializedName("journeyType") val journeyType: String,
    @SerializedName("bin") val bin: String,
    @SerializedName("panSuffix") val panSuffix: String,
    @SerializedName("instrumentToken") val instrumentToken: String?,
) : Serializable
