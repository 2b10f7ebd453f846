/*
 * Represents a saved customer address with a required id, label, recipient and details, plus an
 * optional format, and makes it Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order: the label, a presence flag and name for the format, the recipient, the
 * details' own parcel data, then the id. The companion also builds two fixed instances with preset
 * values.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import android.os.Parcel
import android.os.Parcelable
import com.raltevo.android.vhbuildertools.address.AddressFormat
import com.raltevo.android.vhbuildertools.address.AddressType
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

class CustomerAddress(
    val addressLabel: String,
    val addressFormat: AddressFormat?,
    override val recipient: String,
    override val addressDetails: AddressDetails,
    override val addressId: String,
) : AddressesResponse(addressId, addressLabel, addressFormat, recipient, addressDetails) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel exactly, because a Parcel is read back in
        // sequence.
        dest.writeString(addressLabel)
        // A flag int marks the nullable format: 0 means absent, and 1 means an enum name follows,
        // so UK writes 1 and then "UK".
        if (addressFormat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(addressFormat.name)
        }
        dest.writeString(recipient)
        addressDetails.writeToParcel(dest, flags)
        dest.writeString(addressId)
    }

    companion object CREATOR : Parcelable.Creator<CustomerAddress> {
        /**
         * Fills every text field with a braced marker string, passes null for two of the details'
         * arguments and marks the details as AddressType.ACCOUNT.
         */
        @JvmStatic
        fun placeholderAddress(): CustomerAddress {
            return CustomerAddress(
                addressId = "{ID}",
                addressLabel = "{AddressLabel}",
                addressFormat = AddressFormat.UK,
                recipient = "{RECIPIENT}",
                addressDetails = AddressDetails(
                    "{FLAT}",
                    "{NUMBER}",
                    "{HOUSE NAME}",
                    "{LINE 1}",
                    "{LINE 2}",
                    "{LINE 3}",
                    "{TOWN}",
                    "{COUNTY}",
                    "{POSTCODE}",
                    "{COUNTRY}",
                    "{ISO}",
                    null,
                    null,
                    AddressType.ACCOUNT,
                    true,
                ),
            )
        }

        /**
         * Uses plain sample values and takes the details from AddressDetails.createSample(false).
         */
        @JvmStatic
        fun sampleAddress(): CustomerAddress {
            return CustomerAddress(
                addressId = "123",
                addressLabel = "AddressLabel",
                addressFormat = AddressFormat.UK,
                recipient = "recipient",
                addressDetails = AddressDetails.createSample(false),
            )
        }

        /**
         * Each readString()!! throws if the stored string is null, and AddressFormat.valueOf
         * throws for a name that has no matching constant.
         */
        override fun createFromParcel(parcel: Parcel): CustomerAddress {
            return CustomerAddress(
                addressLabel = parcel.readString()!!,
                addressFormat = if (parcel.readInt() == 0) {
                    null
                } else {
                    AddressFormat.valueOf(parcel.readString()!!)
                },
                recipient = parcel.readString()!!,
                addressDetails = AddressDetails.CREATOR.createFromParcel(parcel),
                addressId = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CustomerAddress?> {
            return arrayOfNulls(size)
        }
    }
}
