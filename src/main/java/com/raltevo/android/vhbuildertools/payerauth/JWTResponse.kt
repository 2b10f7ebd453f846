package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Reply to JWTRequest; token is non-null, while code and message may be absent.
 */
data class JWTResponse(
    @JsonName("token") val token: String,
    @JsonName("code") val code: String?,
    @JsonName("message") val message: String?,
): Serializable
