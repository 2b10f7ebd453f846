/*
 * Holds one collection point, with its nested address, and makes both types Parcelable by hand.
 * writeToParcel writes the point's fields and then the address's fields flat into the same parcel.
 * CREATOR reads them back in the same order and calls CollectionAddress.createFromParcel directly
 * for the tail. addressSummary joins the shop name and address into one line.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery

import android.os.Parcel
import android.os.Parcelable

data class CollectionPoint(
    val id: String,
    val isSelected: Boolean,
    val distanceMiles: String,
    val shopName: String,
    val address: CollectionAddress
) : Parcelable {
    /**
     * Set once at construction from the other fields. Null address lines are dropped but empty
     * ones are kept, e.g. shop "A", line1 null, line2 "B", postcode "P" gives "A, B, P".
     */
    val addressSummary: String =
        listOfNotNull(
            shopName,
            address.line1,
            address.line2,
            address.postcode
        ).joinToString(separator = ", ")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Booleans are written as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(distanceMiles)
        parcel.writeString(shopName)
        address.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CollectionPoint> {
        override fun createFromParcel(parcel: Parcel): CollectionPoint {
            // Reads must follow the write order exactly. A null string for id, distanceMiles,
            // shopName or postcode makes the cast to String throw.
            return CollectionPoint(
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readString() as String,
                parcel.readString() as String,
                CollectionAddress.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<CollectionPoint?> {
            return arrayOfNulls(size)
        }
    }

    class CollectionAddress(
        val line1: String?,
        val line2: String?,
        val postcode: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(line1)
            parcel.writeString(line2)
            parcel.writeString(postcode)
        }

        companion object CREATOR : Parcelable.Creator<CollectionAddress> {
            override fun createFromParcel(parcel: Parcel): CollectionAddress {
                return CollectionAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString() as String
                )
            }

            override fun newArray(size: Int): Array<CollectionAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
