/*
 * Holds one customer address: an addressId plus the label, format, recipient and nested
 * AddressDetails2, each mapped by Gson to its JSON key. It has the fields of
 * AddCustomerAddressRequest with an id added. Every field has a getter, and the details come
 * through the AddressDetails3 override. All five fields are non-null vals, so the only part that
 * can change after construction is the nested AddressDetails2, through its setters.
 */
package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomerAddress2(
    @field:SerializedName("addressId")
    private val addressId: String,
    @field:SerializedName("addressLabel")
    private val addressLabel: String,
    @field:SerializedName("addressFormat")
    private val addressFormat: String,
    @field:SerializedName("recipient")
    private val recipient: String,
    @field:SerializedName("addressDetails")
    private val addressDetails: AddressDetails2
) : AddressDetails3, Serializable {

    override fun getAddressDetails(): AddressDetails2 {
        return addressDetails
    }

    fun getAddressFormat(): String = addressFormat

    fun getAddressId(): String = addressId

    fun getAddressLabel(): String = addressLabel

    fun getRecipient(): String = recipient

    /**
     * Compares every field, so two objects with the same addressId but different details or label
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerAddress2) return false

        if (addressId != other.addressId) return false
        if (addressLabel != other.addressLabel) return false
        if (addressFormat != other.addressFormat) return false
        if (recipient != other.recipient) return false
        if (addressDetails != other.addressDetails) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplies by 31 before each of the four later fields. Changing the nested details
        // through their setters changes this hash too.
        var result = addressId.hashCode()
        result = result * 31 + addressLabel.hashCode()
        result = result * 31 + addressFormat.hashCode()
        result = result * 31 + recipient.hashCode()
        result = result * 31 + addressDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerAddress(addressId=$addressId, addressLabel=$addressLabel, " +
            "addressFormat=$addressFormat, recipient=$recipient, addressDetails=$addressDetails)"
    }
}
