/*
 * Models a parcel shop as parsed by Moshi from JSON, with a nested address, opening hours and
 * coordinates, and makes it Parcelable through Parcelize. Some JSON names differ from the property
 * names: "description" fills shopName and "distance" fills distanceKm. Two helpers turn the
 * address into text: one URL-encoded for a map query, and one readable form with the shop name in
 * front.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.raltevo.android.vhbuildertools.parcelshop.LocationType
import java.time.DayOfWeek
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class ParcelShop(
    @Json(name = "address")
    val address: ParcelShopAddress,
    @Json(name = "businessHours")
    val businessHours: List<BusinessHours>,
    @Json(name = "description")
    val shopName: String,
    @Json(name = "distance")
    val distanceKm: Float,
    @Json(name = "location")
    val location: Location,
    @Json(name = "locationType")
    val locationType: LocationType,
    @Json(name = "parcelShopId")
    val parcelShopId: String
) : Parcelable {

    companion object

    /** The shop's address as the search text (q=) of a geo: map link. */
    fun addressQuery(): String =
        Uri.encode(listOfNotNull(address.line1, address.line2, address.postcode).joinToString(", "))

    @Parcelize
    @JsonClass(generateAdapter = true)
    class ParcelShopAddress(
        @Json(name = "line1")
        val line1: String,
        @Json(name = "line2")
        val line2: String?,
        @Json(name = "postcode")
        val postcode: String
    ) : Parcelable {
        companion object
    }

    /**
     * Opening and closing times are kept as the raw strings from the JSON; only the day is a typed
     * value.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    class BusinessHours(
        @Json(name = "closeTime")
        val closeTime: String,
        @Json(name = "dayOfWeek")
        val dayOfWeek: DayOfWeek,
        @Json(name = "openTime")
        val openTime: String
    ) : Parcelable {
        companion object
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    class Location(
        @Json(name = "latitude")
        val latitude: Double,
        @Json(name = "longitude")
        val longitude: Double
    ) : Parcelable

    /**
     * Shop name followed by the non-empty address lines and the postcode, separated by commas.
     */
    fun getDisplayAddress(): String {
        var builderString = ""
        // Unlike addressQuery, which drops only null lines, this skips an empty line1 and a null
        // or empty line2. For example, shop "S", line1 "1 High St", line2 "" and postcode "AB1"
        // give "S, 1 High St, AB1".
        builderString += if (address.line1.isNotEmpty()) "${address.line1}, " else ""
        builderString += if (!address.line2.isNullOrEmpty()) "${address.line2}, " else ""
        builderString += address.postcode
        return "$shopName, $builderString"
    }
}
