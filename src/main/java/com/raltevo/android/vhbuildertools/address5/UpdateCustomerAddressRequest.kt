/*
 * Request body for updating one stored customer address; all five fields are non-null strings
 * except addressDetails.
 */
package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * addressDetails is written as a nested JSON object under the key addressDetails.
 */
data class UpdateCustomerAddressRequest(
    @SerializedName("addressId")
    val addressId: String,
    @SerializedName("addressLabel")
    val addressLabel: String,
    @SerializedName("addressFormat")
    val addressFormat: String,
    @SerializedName("recipient")
    val recipient: String,
    @SerializedName("addressDetails")
    val addressDetails: AddressDetails2
) : Serializable
