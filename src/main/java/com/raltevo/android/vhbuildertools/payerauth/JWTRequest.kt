package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Body asking for a JWT; cartId may be null, but amount and websiteIdentifier are required.
 */
data class JWTRequest(
    @JsonName("cartId") val cartId: String?,
    @JsonName("amount") val amount: BigDecimal,
    @JsonName("websiteIdentifier") val websiteIdentifier: String,
) : Serializable
