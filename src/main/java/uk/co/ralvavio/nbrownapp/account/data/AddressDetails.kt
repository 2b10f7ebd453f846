/*
 * Represents one postal address that Moshi reads from and writes to JSON under the keys in its
 * @Json annotations, and that Android can pass between components as a Parcelable. writeToParcel
 * and AddressDetailsCreator.createFromParcel must stay in step, because both walk the same sixteen
 * fields in declaration order. Adding, removing or reordering a field therefore means changing
 * both. Nullable Booleans take one or two ints in the parcel, and addressType travels as its enum
 * name. createSample builds a fixed demonstration address for either account or delivery use.
 */
package uk.co.ralvavio.nbrownapp.account.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.raltevo.android.vhbuildertools.address.AddressType

/**
 * addressLine1, town, postCode and addressType are the only non-null fields.
 * isDefaultDeliveryAddress is the only one with a default, so a caller or JSON object that omits
 * it gets false, while an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class AddressDetails (

    @Json(name = "flatId")
    val flatId: String?,
    @Json(name = "houseNo")
    val houseNo: String?,
    @Json(name = "houseName")
    val houseName: String?,
    @Json(name = "addressLine1")
    val addressLine1: String,
    @Json(name = "addressLine2")
    val addressLine2: String?,
    @Json(name = "addressLine3")
    val addressLine3: String?,
    @Json(name = "town")
    val town: String,
    @Json(name = "county")
    val county: String?,
    @Json(name = "postCode")
    val postCode: String,
    @Json(name = "countryName")
    val countryName: String?,
    @Json(name = "countryIso")
    val countryIso: String?,
    @Json(name = "pafCountryCode")
    val postalAddressFileCountryCode: String?,
    @Json(name = "isPAFMatched")
    val isPostalAddressFileMatched: Boolean?,
    @Json(name = "addressType")
    val addressType: AddressType,
    @Json(name = "isTPA")
    val isThirdPartyAddress: Boolean?,
    @Json(name = "isDefaultDeliveryAddress")
    val isDefaultDeliveryAddress: Boolean? = false

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flatId)
        parcel.writeString(houseNo)
        parcel.writeString(houseName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(town)
        parcel.writeString(county)
        parcel.writeString(postCode)
        parcel.writeString(countryName)
        parcel.writeString(countryIso)
        parcel.writeString(postalAddressFileCountryCode)
        // Example: true is written as 1 then 1, false as 1 then 0, and null as a single 0 with no
        // second int, so the reader must check the flag before reading a value.
        parcel.writeInt(if (isPostalAddressFileMatched != null) 0x01 else 0x00)
        if (isPostalAddressFileMatched != null) {
            parcel.writeInt(if (isPostalAddressFileMatched) 0x01 else 0x00)
        }
        // The enum's name is written rather than its ordinal, and createFromParcel turns it back
        // with valueOf, which throws if the name is not a constant of AddressType.
        parcel.writeString(addressType.name)
        parcel.writeInt(if (isThirdPartyAddress != null) 0x01 else 0x00)
        if (isThirdPartyAddress != null) {
            parcel.writeInt(if (isThirdPartyAddress) 0x01 else 0x00)
        }

        parcel.writeInt(if (isDefaultDeliveryAddress != null) 0x01 else 0x00)
        if (isDefaultDeliveryAddress != null) {
            parcel.writeInt(if (isDefaultDeliveryAddress) 0x01 else 0x00)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressDetails> = AddressDetailsCreator()

        /**
         * isDefaultDeliveryAddress is left out, so the sample gets false. isBilling only chooses
         * ACCOUNT over DELIVERY for addressType.
         */
        fun createSample(isBilling: Boolean) = AddressDetails(
            flatId = null,
            addressLine1 = "Sample Road",
            houseNo = "1",
            houseName = "Example House",
            addressLine2 = null,
            addressLine3 = null,
            town = "SAMPLETOWN",
            county = "SAMPLESHIRE",
            postCode = "AB1 2CD",
            countryName = null,
            countryIso = null,
            postalAddressFileCountryCode = null,
            isPostalAddressFileMatched = null,
            isThirdPartyAddress = true,
            addressType =  if(isBilling) AddressType.ACCOUNT else AddressType.DELIVERY
        )
    }

    class AddressDetailsCreator : Parcelable.Creator<AddressDetails> {

        /**
         * Arguments are positional and must follow the write order exactly. The !! reads throw if
         * a required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            // Nullable Booleans are written as a presence flag followed by the value
            return AddressDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                AddressType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<AddressDetails?> {
            return arrayOfNulls(size)
        }

    }
}
