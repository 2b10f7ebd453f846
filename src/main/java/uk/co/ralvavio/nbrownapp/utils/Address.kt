/*
 * Holds a postal address and writes it to a Parcel field by field, and AddressCreator rebuilds it
 * by reading the fields back in that same order. format builds a short prefix from the flat
 * number, house name and house number only.
 */
package uk.co.ralvavio.nbrownapp.utils

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val flatNumber: String? = null,
    val houseNumber: String? = null,
    val houseName: String? = null,
    val addressLine1: String,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val town: String,
    val county: String? = null,
    val postcode: String,
    val isoCountryCode: String? = null
) : Parcelable {

    /**
     * With the defaults, flat "2", house name "Mill House" and house number "12" give "2, Mill
     * House\n12 "; a null or empty part adds nothing, and the number keeps its trailing space.
     */
    fun format(flatSeparator: String = ",", nextLineSeparator: String = "\n"): String {
        val flat = if (!flatNumber.isNullOrEmpty()) {
            "$flatNumber$flatSeparator "
        } else {
            ""
        }
        val homeNumber = houseNumber?.let {
            if (houseNumber.isNotEmpty()) {
                "$houseNumber "
            } else {
                ""
            }
        } ?: ""
        val home = if (!houseName.isNullOrEmpty()) {
            "$houseName$nextLineSeparator"
        } else {
            ""
        }
        return "$flat${("$home$homeNumber")}"
    }

    override fun describeContents(): Int = 0

    /**
     * This write order must equal the read order in createFromParcel, because changing only one of
     * them shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(flatNumber)
            writeString(houseNumber)
            writeString(houseName)
            writeString(addressLine1)
            writeString(addressLine2)
            writeString(addressLine3)
            writeString(town)
            writeString(county)
            writeString(postcode)
            writeString(isoCountryCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = AddressCreator()
    }

    class AddressCreator : Parcelable.Creator<Address> {
        override fun createFromParcel(source: Parcel): Address {
            return with(source) {
                // The fourth, seventh and ninth reads are asserted non-null to fill addressLine1,
                // town and postcode, so a parcel holding null in any of those places throws.
                Address(
                    readString(),
                    readString(),
                    readString(),
                    readString()!!,
                    readString(),
                    readString(),
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
