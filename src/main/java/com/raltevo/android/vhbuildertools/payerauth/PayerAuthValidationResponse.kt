package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only code and message may be null. amount is a BigDecimal, so the decimal value stays exact.
 */
data class PayerAuthValidationResponse (

    @JsonName(value = "cartId")
    val cartId: String,

    @JsonName(value = "status")
    val status: String,

    @JsonName(value = "currency")
    val currency: String,

    @JsonName(value = "amount")
    val amount: BigDecimal,

    @JsonName(value = "transactionId")
    val transactionId: String,

    @JsonName(value = "code")
    val code: String?,

    @JsonName(value = "message")
    val message: String?

) : Serializable
