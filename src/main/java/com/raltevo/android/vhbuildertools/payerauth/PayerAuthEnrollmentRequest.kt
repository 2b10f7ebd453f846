package com.raltevo.android.vhbuildertools.payerauth

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Enrollment body. Transient, permanent and instrument tokens are separate fields, and only
 * transientToken is required. Expiry month and year go as strings, so any padding is kept exactly
 * as given. Channel defaults to the mobile app value, like FlexKeyRequest.
 */
data class PayerAuthEnrollmentRequest(
    @JsonName("cartId") val cartId: String?,
    @JsonName("amount") val amount: BigDecimal,
    @JsonName("expiryMonth") val expiryMonth: String,
    @JsonName("expiryYear") val expiryYear: String,
    @JsonName("transientToken") val transientToken: String,
    @JsonName("permanentToken") val permanentToken: String?,
    @JsonName("cardType") val cardType: String,
    @JsonName("billingAddress") val billingAddress: BillingAddress,
    @JsonName("email") val email: String,
    @JsonName("sessionId") val sessionId: String,
    @JsonName("websiteIdentifier") val websiteIdentifier: String,
    @JsonName("channel") val channel: String = PaymentChannel.MOBILE_APP.value,
    @JsonName("journeyType") val journeyType: String,
    @JsonName("bin") val bin: String,
    @JsonName("panSuffix") val panSuffix: String,
    @JsonName("instrumentToken") val instrumentToken: String?,
) : Serializable
