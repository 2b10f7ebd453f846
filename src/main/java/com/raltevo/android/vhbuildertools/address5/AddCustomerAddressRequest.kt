/*
 * Holds the label, format, recipient and nested AddressDetails2 used to add a customer address,
 * each mapped by Gson to its @SerializedName key. The fields are private and have no getters, so
 * other code sees them only through Gson's reflection, Java serialization or toString. equals and
 * hashCode both cover all four fields in the same order.
 */
package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddCustomerAddressRequest(
    @field:SerializedName("addressLabel")
    private val addressLabel: String,
    @field:SerializedName("addressFormat")
    private val addressFormat: String,
    @field:SerializedName("recipient")
    private val recipient: String,
    @field:SerializedName("addressDetails")
    private val addressDetails: AddressDetails2
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCustomerAddressRequest) return false

        if (addressLabel != other.addressLabel) return false
        if (addressFormat != other.addressFormat) return false
        if (recipient != other.recipient) return false
        if (addressDetails != other.addressDetails) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the four hashes with multiplier 31 in declaration order, and Int overflow wraps
        // around without error.
        var result = addressLabel.hashCode()
        result = result * 31 + addressFormat.hashCode()
        result = result * 31 + recipient.hashCode()
        result = result * 31 + addressDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddCustomerAddressRequest(" +
            "addressLabel=$addressLabel, " +
            "addressFormat=$addressFormat, " +
            "recipient=$recipient, " +
            "addressDetails=$addressDetails)"
    }
}
