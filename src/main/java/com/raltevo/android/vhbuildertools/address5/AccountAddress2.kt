/*
 * Wraps one AddressDetails2 that Gson reads and writes under the "addressDetails" key, and returns
 * it through the AddressDetails3 override.
 */
package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccountAddress2(
    @field:SerializedName("addressDetails")
    private val addressDetails: AddressDetails2
) : AddressDetails3, Serializable {

    override fun getAddressDetails(): AddressDetails2 {
        return addressDetails
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountAddress2) return false

        if (addressDetails != other.addressDetails) return false

        return true
    }

    /**
     * Equals the wrapped details' hash, which matches equals because equals compares only that one
     * field.
     */
    override fun hashCode(): Int {
        return addressDetails.hashCode()
    }

    override fun toString(): String {
        return "AccountAddress(addressDetails=$addressDetails)"
    }
}
