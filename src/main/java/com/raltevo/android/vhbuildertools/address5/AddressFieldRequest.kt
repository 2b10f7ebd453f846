package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys come from the SerializedName annotations, so flatNumber is sent as "flatId". Only postCode
 * is required; the other parts may be left null.
 */
data class AddressFieldRequest(
    @SerializedName("flatId")
    val flatNumber: String? = null,
    @SerializedName("houseNumber")
    val houseNumber: String? = null,
    @SerializedName("houseName")
    val houseName: String? = null,
    @SerializedName("postCode")
    val postCode: String
) : Serializable {

    /**
     * The printed name begins with "Jdw" and differs from the class name, so log text will not
     * match the type name.
     */
    override fun toString(): String =
        "JdwAddressFieldRequest(flatNumber=$flatNumber, houseNumber=$houseNumber, houseName=$houseName, postCode=$postCode)"
}
