/*
 * Gson-mapped reply to an enrollment request, giving status, transaction and payload strings, a
 * ringfencing flag, and nullable acsURL, code and message.
 */
package com.raltevo.android.vhbuildertools.payerauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, its equality, hashing and copy cover all eight fields.
 */
data class PayerAuthEnrollmentResponse(
    @SerializedName("cartId") val cartId: String,
    @SerializedName("status") val status: String,
    @SerializedName("acsURL") val acsURL: String?,
    @SerializedName("processorTransactionId") val processorTransactionId: String,
    @SerializedName("payload") val payload: String,
    @SerializedName("invokeRingfencing") val invokeRingfencing: Boolean,
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
) : Serializable
