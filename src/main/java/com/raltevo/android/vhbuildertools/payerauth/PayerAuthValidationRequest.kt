package com.raltevo.android.vhbuildertools.payerauth

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Each SerializedName value repeats its property name. Only channel, permanentToken and instrumentToken
 * have defaults, and channel falls back to the mobile-app value. transientToken, cardType,
 * authenticationTransactionId and jwtToken are var and can change after construction. Java
 * serialization of this class also needs BillingAddress to be Serializable.
 */
data class PayerAuthValidationRequest (

    @SerializedName(value = "cartId")
    val cartId: String?,

    @SerializedName(value = "amount")
    val amount: BigDecimal,

    @SerializedName(value = "expiryMonth")
    val expiryMonth: String,

    @SerializedName(value = "expiryYear")
    val expiryYear: String,

    @SerializedName(value = "transientToken")
    var transientToken: String,

    @SerializedName(value = "permanentToken")
    val permanentToken: String? = null,

    @SerializedName(value = "cardType")
    var cardType: String,

    @SerializedName(value = "billingAddress")
    val billingAddress: BillingAddress,

    @SerializedName(value = "email")
    val email: String,

    @SerializedName(value = "authenticationTransactionId")
    var authenticationTransactionId: String,

    @SerializedName(value = "websiteIdentifier")
    val websiteIdentifier: String,

    @SerializedName(value = "channel")
    val channel: String = PaymentChannel.MOBILE_APP.value,

    @SerializedName(value = "jwtToken")
    var jwtToken: String,

    @SerializedName(value = "defaultCardIndicator")
    val defaultCardIndicator: Boolean,

    @SerializedName(value = "saveCardIndicator")
    val saveCardIndicator: Boolean,

    @SerializedName(value = "journeyType")
    val journeyType: String,

    @SerializedName(value = "bin")
    val bin: String,

    @SerializedName(value = "panSuffix")
    val panSuffix: String,

    @SerializedName(value = "instrumentToken")
    val instrumentToken: String? = null

) : Serializable
