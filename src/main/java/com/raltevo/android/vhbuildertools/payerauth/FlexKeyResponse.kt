package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Reply to FlexKeyRequest; keyId is non-null, while code and message may be absent.
 */
data class FlexKeyResponse(
    @JsonName("keyId") val keyId: String,
    @JsonName("code") val code: String?,
    @JsonName("message") val message: String?
) : Serializable
