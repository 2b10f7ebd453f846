/*
 * Gson-mapped reply carrying a non-null keyId, with code and message declared nullable.
 */
package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlexKeyResponse(
    @SerializedName("keyId") val keyId: String,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
) : Serializable
