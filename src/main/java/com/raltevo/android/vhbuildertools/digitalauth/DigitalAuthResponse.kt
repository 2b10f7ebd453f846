/*
 * Models the authorisation result that Gson reads from JSON, with each property bound to the key
 * named in its @SerializedName annotation.
 */
package com.raltevo.android.vhbuildertools.digitalauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * cartId is the only nullable field, and amount is a BigDecimal, so decimal amounts are held
 * exactly rather than rounded into binary floating point.
 */
data class DigitalAuthResponse(@SerializedName("cartId")
                               val cartId: String?,
                               @SerializedName("status")
                               val status: String,
                               @SerializedName("currency")
                               val currency: String,
                               @SerializedName("amount")
                               val amount: BigDecimal,
                               @SerializedName("transactionId")
                               val transactionId: String,
                               @SerializedName("code")
                               val code: String,
                               @SerializedName("message")
                               val message: String) : Serializable
