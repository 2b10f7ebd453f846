/*
 * Carries one address entry with an optional id, label, format and recipient around a required
 * AddressDetails2, which it returns through the AddressDetails3 override. Unlike CustomerAddress2,
 * its fields have no @SerializedName, so Gson's default mapping uses the Kotlin field names, which
 * here are the same keys. addressFormat has no getter and is read only by equals, hashCode and
 * toString.
 */
package com.raltevo.android.vhbuildertools.address5

import java.io.Serializable

class GetCustomerAddressesResponse2(private val addressId: String? = null,
                                    private val addressLabel: String? = null,
                                    private val addressFormat: String? = null,
                                    private val recipient: String? = null,
                                    private val addressDetails: AddressDetails2
): AddressDetails3, Serializable {

    override fun getAddressDetails(): AddressDetails2 {
        return addressDetails
    }

    fun getAddressId(): String? {
        return addressId
    }

    fun getAddressLabel(): String? {
        return addressLabel
    }

    fun getRecipient(): String? {
        return recipient
    }

    /**
     * Returns true for a null or zero-length label. A label made only of spaces counts as not
     * empty.
     */
    fun isAddressLabelEmpty(): Boolean {
        return addressLabel.isNullOrEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetCustomerAddressesResponse2) return false

        if (addressId != other.addressId) return false
        if (addressLabel != other.addressLabel) return false
        if (addressFormat != other.addressFormat) return false
        if (recipient != other.recipient) return false
        if (addressDetails != other.addressDetails) return false
        return true
    }

    /**
     * Always the opposite of isAddressLabelEmpty, for the same null and empty cases.
     */
    fun hasAddressLabel() = !addressLabel.isNullOrEmpty()

    override fun hashCode(): Int {
        // Each null optional field adds 0, and only addressDetails can never be null.
        var result = addressId?.hashCode() ?: 0
        result = 31 * result + (addressLabel?.hashCode() ?: 0)
        result = 31 * result + (addressFormat?.hashCode() ?: 0)
        result = 31 * result + (recipient?.hashCode() ?: 0)
        result = 31 * result + addressDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetCustomerAddressesResponse(addressId=$addressId, addressLabel=$addressLabel, " +
            "addressFormat=$addressFormat, recipient=$recipient, addressDetails=$addressDetails)"
    }

}
