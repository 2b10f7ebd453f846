/*
 * Wraps only an AddressDetails as an AddressesResponse and passes null for the id, label, format
 * and recipient. Parcelling writes and reads nothing but the details, so both sides rely on the
 * parcel format of AddressDetails.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import android.os.Parcel
import android.os.Parcelable
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

class AccountAddress(override val addressDetails: AddressDetails) :
    AddressesResponse(null, null, null, null, addressDetails) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        addressDetails.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AccountAddress> {

        override fun createFromParcel(parcel: Parcel): AccountAddress {
            return AccountAddress(
                AddressDetails.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<AccountAddress?> {
            return arrayOfNulls(size)
        }
    }
}
