/*
 * Wraps an optional customer address so it can travel in a Parcel. The address is written as a
 * Serializable and cast back on read, so its class must stay serializable. A null address, which
 * is also the default, round-trips as null.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.raltevo.android.vhbuildertools.address5.GetCustomerAddressesResponse2

@Keep
data class AddressNewOrEditNavArgs(val editAddress: GetCustomerAddressesResponse2? = null) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<AddressNewOrEditNavArgs> {
        override fun createFromParcel(parcel: Parcel): AddressNewOrEditNavArgs {
            return AddressNewOrEditNavArgs(parcel.readSerializable() as GetCustomerAddressesResponse2?)
        }

        override fun newArray(size: Int): Array<AddressNewOrEditNavArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(editAddress)
    }
}
