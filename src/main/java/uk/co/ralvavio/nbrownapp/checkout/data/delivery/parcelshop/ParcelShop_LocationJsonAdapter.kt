/*
 * Maps a ParcelShop.Location to and from a JSON object with numeric latitude and longitude, both
 * required. One Double adapter handles both coordinates, unknown keys are skipped, and a null or
 * missing coordinate makes fromJson throw instead of returning a partial Location.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop.Location

class ParcelShop_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * Also used for longitude, since both coordinates are JSON numbers read as Double.
     */
    private val latitudeAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ParcelShop.Location").append(')')
        }

    /**
     * The keys may come in either order; for example, {"longitude":-2.2,"latitude":53.4} yields
     * latitude 53.4 and longitude -2.2.
     */
    override fun fromJson(reader: JsonReader): ParcelShop.Location {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = latitudeAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }

                1 -> {
                    longitude = latitudeAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }

                -1 -> {
                    // Extra keys such as an altitude are dropped with their values and do not
                    // affect the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Latitude is checked first, so an object with neither coordinate reports latitude as
        // missing.
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader)
        }
        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader)
        }
        return Location(
            latitude = latitude,
            longitude = longitude,
        )
    }

    /**
     * Writes latitude then longitude; a null Location throws instead of being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        latitudeAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        latitudeAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
