package com.raltevo.android.vhbuildertools.billing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The billing address sent with a card (saved cards, payer authentication, digital auth). Every
 * field may be missing; name is the name on the card as typed, set before the address is sent.
 */
data class BillingAddress(
    @SerializedName("name") var name: String? = null,
    @SerializedName("cardHoldersName") val cardHoldersName: String? = null,
    @SerializedName("addressLine1") val addressLine1: String? = null,
    @SerializedName("postcode") val postcode: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("addressLine2") val addressLine2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("county") val county: String? = null,
) : Serializable
