package com.raltevo.android.vhbuildertools.digitalauth

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Merchant details reply in which every field is nullable, including both allowed lists. Callers
 * must treat null as distinct from an empty list.
 */
data class MidDetailsResponse(@JsonName("code")
                              val code: String?,
                              @JsonName("message")
                              val message: String?,
                              @JsonName("merchantId")
                              val merchantId: String?,
                              @JsonName("digitalCardsAllowed")
                              val digitalCardsAllowed: List<String>?,
                              @JsonName("paymentModesAllowed")
                              val paymentModesAllowed: List<String>?) : Serializable
