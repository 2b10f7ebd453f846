/*
 * Gson-mapped JSON body requesting a JWT for a BigDecimal amount, where cartId may be null.
 */
package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class JWTRequest(
    @SerializedName("cartId") val cartId: String?,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("websiteIdentifier") val websiteIdentifier: String,
) : Serializable
