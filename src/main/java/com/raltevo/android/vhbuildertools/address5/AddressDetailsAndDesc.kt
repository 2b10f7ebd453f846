/*
 * Groups a recipient, an address label and an AddressDetails2 as public @JvmField fields, so Java
 * reads them directly without getters. Unlike the other address types here, it has no Gson keys
 * and is not Serializable.
 */
package com.raltevo.android.vhbuildertools.address5

class AddressDetailsAndDesc(
    @JvmField val recipient: String,
    @JvmField val addressLabel: String,
    @JvmField val addressDetails: AddressDetails2
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressDetailsAndDesc) return false

        if (recipient != other.recipient) return false
        if (addressLabel != other.addressLabel) return false
        if (addressDetails != other.addressDetails) return false
        return true
    }

    /**
     * Combines recipient, label and details with multiplier 31, in the same order that equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = recipient.hashCode()
        result = result * 31 + addressLabel.hashCode()
        result = result * 31 + addressDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressDetailsAndDesc(" +
            "recipient=$recipient, addressLabel=$addressLabel, addressDetails=$addressDetails)"
    }
}
