package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * All five fields are required and have no defaults. addressDetails uses the AddressDetails2 type,
 * which is also Serializable.
 */
data class UpdateCustomerAddressRequest(
    @JsonName("addressId")
    val addressId: String,
    @JsonName("addressLabel")
    val addressLabel: String,
    @JsonName("addressFormat")
    val addressFormat: String,
    @JsonName("recipient")
    val recipient: String,
    @JsonName("addressDetails")
    val addressDetails: AddressDetails2
) : Serializable
