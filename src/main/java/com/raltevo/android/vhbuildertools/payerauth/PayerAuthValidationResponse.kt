/*
 * Holds the payer-auth validation result that Gson maps from JSON under matching keys, and it can
 * be Java-serialized; only code and message are declared nullable.
 */
package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Gson can leave a non-null field null when its key is absent from the JSON.
 */
data class PayerAuthValidationResponse (

    @SerializedName(value = "cartId")
    val cartId: String,

    @SerializedName(value = "status")
    val status: String,

    @SerializedName(value = "currency")
    val currency: String,

    @SerializedName(value = "amount")
    val amount: BigDecimal,

    @SerializedName(value = "transactionId")
    val transactionId: String,

    @SerializedName(value = "code")
    val code: String?,

    @SerializedName(value = "message")
    val message: String?

) : Serializable
