/*
 * Pairs an optional id with an Address so both can travel in an Android Parcel: the id string is
 * written first, then the address, and they are read back in that same order.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import android.os.Parcel
import android.os.Parcelable
import uk.co.ralvavio.nbrownapp.utils.Address

class IdAddress(val id: String?, val address: Address) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(address, flags)
    }

    companion object CREATOR : Parcelable.Creator<IdAddress> {
        override fun createFromParcel(parcel: Parcel): IdAddress {
            // The address is required on read; the !! throws if the parcel holds a null parcelable
            // in that slot.
            return IdAddress(parcel.readString(), parcel.readParcelable<Address>(IdAddress::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<IdAddress?> {
            return arrayOfNulls(size)
        }
    }
}
