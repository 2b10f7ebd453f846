/*
 * Gson-mapped reply holding a non-null token, with nullable code and message strings.
 */
package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JWTResponse(
    @SerializedName("token") val token: String,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
): Serializable
