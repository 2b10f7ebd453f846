package com.raltevo.android.vhbuildertools.billing

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * The billing address sent with a card (saved cards, payer authentication, digital auth). Every
 * field may be missing; name is the name on the card as typed, set before the address is sent.
 */
data class BillingAddress(
    @JsonName("name") var name: String? = null,
    @JsonName("cardHoldersName") val cardHoldersName: String? = null,
    @JsonName("addressLine1") val addressLine1: String? = null,
    @JsonName("postcode") val postcode: String? = null,
    @JsonName("countryCode") val countryCode: String? = null,
    @JsonName("addressLine2") val addressLine2: String? = null,
    @JsonName("city") val city: String? = null,
    @JsonName("county") val county: String? = null,
) : Serializable
