package com.raltevo.android.vhbuildertools.payerauth

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Each JsonName value repeats its property name. Only channel, permanentToken and instrumentToken
 * have defaults, and channel falls back to the mobile-app value. transientToken, cardType,
 * authenticationTransactionId and jwtToken are var and can change after construction. Java
 * serialization of this class also needs BillingAddress to be Serializable.
 */
data class PayerAuthValidationRequest (

    @JsonName(value = "cartId")
    val cartId: String?,

    @JsonName(value = "amount")
    val amount: BigDecimal,

    @JsonName(value = "expiryMonth")
    val expiryMonth: String,

    @JsonName(value = "expiryYear")
    val expiryYear: String,

    @JsonName(value = "transientToken")
    var transientToken: String,

    @JsonName(value = "permanentToken")
    val permanentToken: String? = null,

    @JsonName(value = "cardType")
    var cardType: String,

    @JsonName(value = "billingAddress")
    val billingAddress: BillingAddress,

    @JsonName(value = "email")
    val email: String,

    @JsonName(value = "authenticationTransactionId")
    var authenticationTransactionId: String,

    @JsonName(value = "websiteIdentifier")
    val websiteIdentifier: String,

    @JsonName(value = "channel")
    val channel: String = PaymentChannel.MOBILE_APP.value,

    @JsonName(value = "jwtToken")
    var jwtToken: String,

    @JsonName(value = "defaultCardIndicator")
    val defaultCardIndicator: Boolean,

    @JsonName(value = "saveCardIndicator")
    val saveCardIndicator: Boolean,

    @JsonName(value = "journeyType")
    val journeyType: String,

    @JsonName(value = "bin")
    val bin: String,

    @JsonName(value = "panSuffix")
    val panSuffix: String,

    @JsonName(value = "instrumentToken")
    val instrumentToken: String? = null

) : Serializable
