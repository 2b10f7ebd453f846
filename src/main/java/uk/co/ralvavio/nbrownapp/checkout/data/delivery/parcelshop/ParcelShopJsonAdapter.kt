/*
 * Converts a parcel shop between its JSON object form and a ParcelShop with Moshi, using a
 * separate adapter for each nested value (address, business hours list, location, location type)
 * and a shared String adapter for the two text fields. Reading gathers each known field into a
 * nullable local, skips unknown names, and builds the ParcelShop only after every field has been
 * seen with a non-null value. Two JSON names differ from the property names: "description" fills
 * shopName and "distance" fills distanceKm. Writing emits the same seven names, so fromJson can
 * read back what toJson writes.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop

import com.raltevo.android.vhbuildertools.parcelshop.LocationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParcelShopJsonAdapter(moshi: Moshi) : JsonAdapter<ParcelShop>() {
    /**
     * selectName returns an index into this list, and the when branches 0 to 6 in fromJson rely on
     * this order, so adding or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "businessHours",
        "description",
        "distance",
        "location",
        "locationType",
        "parcelShopId",
    )

    private val addressAdapter: JsonAdapter<ParcelShop.ParcelShopAddress> = moshi.adapter<ParcelShop.ParcelShopAddress>(ParcelShop.ParcelShopAddress::class.java, emptySet(), "address")

    private val businessHoursAdapter: JsonAdapter<List<ParcelShop.BusinessHours>> = moshi.adapter<List<ParcelShop.BusinessHours>>(
        Types.newParameterizedType(
            List::class.java,
            ParcelShop.BusinessHours::class.java
        ),
        emptySet(), "businessHours"
    )

    /**
     * Serves both shopName and parcelShopId, since both are plain JSON strings; the last argument
     * only labels this field in Moshi's error messages.
     */
    private val shopNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "shopName")

    /**
     * The JSON "distance" number is read into a Float, so very precise distances lose digits
     * beyond Float precision.
     */
    private val distanceKmAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "distanceKm")

    private val locationAdapter: JsonAdapter<ParcelShop.Location> = moshi.adapter<ParcelShop.Location>(ParcelShop.Location::class.java, emptySet(), "location")

    /**
     * The JSON locationType value is read through the adapter Moshi supplies for LocationType,
     * so whatever that adapter accepts decides which values parse.
     */
    private val locationTypeAdapter: JsonAdapter<LocationType> = moshi.adapter<LocationType>(LocationType::class.java, emptySet(), "locationType")

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ParcelShop").append(')')
        }

    /**
     * Every field starts as null and the loop fills it in, so "not yet seen" and "seen" are told
     * apart without any other flags; the object is built only after the closing brace has been
     * consumed.
     */
    override fun fromJson(reader: JsonReader): ParcelShop {
        var address: ParcelShop.ParcelShopAddress? = null
        var businessHours: List<ParcelShop.BusinessHours>? = null
        var shopName: String? = null
        var distanceKm: Float? = null
        var location: ParcelShop.Location? = null
        var locationType: LocationType? = null
        var parcelShopId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> {
                    address = addressAdapter.fromJson(reader)
                    if (address == null) {
                        // Only an explicit JSON null reaches this throw; the exception names the
                        // Kotlin property first and the JSON key second, with the reader's path.
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }

                1 -> {
                    businessHours = businessHoursAdapter.fromJson(reader)
                    if (businessHours == null) {
                        throw Util.unexpectedNull(
                            "businessHours",
                            "businessHours",
                            reader
                        )
                    }
                }

                2 -> {
                    shopName = shopNameAdapter.fromJson(reader)
                    if (shopName == null) {
                        // The error names both shopName and the JSON key "description", because
                        // the key and the property differ.
                        throw Util.unexpectedNull("shopName", "description", reader)
                    }
                }

                3 -> {
                    distanceKm = distanceKmAdapter.fromJson(reader)
                    if (distanceKm == null) {
                        throw Util.unexpectedNull("distanceKm", "distance", reader)
                    }
                }

                4 -> {
                    location = locationAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }

                5 -> {
                    locationType = locationTypeAdapter.fromJson(reader)
                    if (locationType == null) {
                        throw Util.unexpectedNull(
                            "locationType", "locationType",
                            reader
                        )
                    }
                }

                6 -> {
                    // The same String adapter reads the id, so ids must arrive as JSON strings,
                    // not numbers.
                    parcelShopId = shopNameAdapter.fromJson(reader)
                    if (parcelShopId == null) {
                        throw Util.unexpectedNull(
                            "parcelShopId", "parcelShopId",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included, so the next hasNext sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in a fixed order, so when several fields are absent, only the first one
        // is reported; for example, with both "address" and "location" missing, the error names
        // address.
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        if (businessHours == null) {
            throw Util.missingProperty("businessHours", "businessHours", reader)
        }
        if (shopName == null) {
            throw Util.missingProperty("shopName", "description", reader)
        }
        if (distanceKm == null) {
            throw Util.missingProperty("distanceKm", "distance", reader)
        }
        if (location == null) {
            throw Util.missingProperty("location", "location", reader)
        }
        if (locationType == null) {
            throw Util.missingProperty("locationType", "locationType", reader)
        }
        if (parcelShopId == null) {
            throw Util.missingProperty("parcelShopId", "parcelShopId", reader)
        }
        // Each local has been proven non-null by the checks above, so the constructor receives
        // non-null values only.
        return ParcelShop(
            address = address,
            businessHours = businessHours,
            shopName = shopName,
            distanceKm = distanceKm,
            location = location,
            locationType = locationType,
            parcelShopId = parcelShopId,
        )
    }

    /**
     * Any non-null ParcelShop is written as one object with all seven keys, in the same order as
     * the options list; a null value throws unless this adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ParcelShop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("businessHours")
        businessHoursAdapter.toJson(writer, value_.businessHours)
        // shopName and distanceKm are written under "description" and "distance", which matches
        // the names fromJson looks up.
        writer.name("description")
        shopNameAdapter.toJson(writer, value_.shopName)
        writer.name("distance")
        distanceKmAdapter.toJson(writer, value_.distanceKm)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("locationType")
        locationTypeAdapter.toJson(writer, value_.locationType)
        writer.name("parcelShopId")
        shopNameAdapter.toJson(writer, value_.parcelShopId)
        writer.endObject()
    }
}
