package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Enrollment reply. acsURL, code and message may be null; every other field, including
 * invokeRingfencing, is non-null.
 */
data class PayerAuthEnrollmentResponse(
    @JsonName("cartId") val cartId: String,
    @JsonName("status") val status: String,
    @JsonName("acsURL") val acsURL: String?,
    @JsonName("processorTransactionId") val processorTransactionId: String,
    @JsonName("payload") val payload: String,
    @JsonName("invokeRingfencing") val invokeRingfencing: Boolean,
    @JsonName("code") val code: String?,
    @JsonName("message") val message: String?
) : Serializable
