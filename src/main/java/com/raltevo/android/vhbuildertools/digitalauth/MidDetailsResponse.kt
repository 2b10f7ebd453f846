/*
 * Models a merchant details reply that Gson reads from JSON, including lists of allowed digital
 * cards and payment modes.
 */
package com.raltevo.android.vhbuildertools.digitalauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle absent lists and codes instead of assuming empty
 * values.
 */
data class MidDetailsResponse(@SerializedName("code")
                              val code: String?,
                              @SerializedName("message")
                              val message: String?,
                              @SerializedName("merchantId")
                              val merchantId: String?,
                              @SerializedName("digitalCardsAllowed")
                              val digitalCardsAllowed: List<String>?,
                              @SerializedName("paymentModesAllowed")
                              val paymentModesAllowed: List<String>?) : Serializable
