package com.raltevo.android.vhbuildertools.digitalauth

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Result of a digital authorisation. Every field except cartId is non-null, so a payload missing
 * status, currency, amount, transactionId, code or message cannot map to this type. amount is a
 * BigDecimal, so no decimal rounding occurs.
 */
data class DigitalAuthResponse(@JsonName("cartId")
                               val cartId: String?,
                               @JsonName("status")
                               val status: String,
                               @JsonName("currency")
                               val currency: String,
                               @JsonName("amount")
                               val amount: BigDecimal,
                               @JsonName("transactionId")
                               val transactionId: String,
                               @JsonName("code")
                               val code: String,
                               @JsonName("message")
                               val message: String) : Serializable
