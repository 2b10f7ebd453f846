/*
 * Converts a parcel shop's postal address between JSON and ParcelShopAddress, where line1 and
 * postcode are required strings and line2 may be absent or null. The same checks as the other
 * parcel shop adapters apply, with one exception: line2 is read without a null check and left null
 * when it is missing. Unknown keys are skipped, and writing always emits all three keys.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop.ParcelShopAddress

class ParcelShop_ParcelShopAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ParcelShopAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("line1", "line2", "postcode")

    /**
     * Reads and writes both line1 and postcode, since both are required strings.
     */
    private val line1Adapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "line1")

    /**
     * Kept apart from line1Adapter because its result is allowed to be null.
     */
    private val line2Adapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "line2")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ParcelShop.ParcelShopAddress").append(')')
        }

    override fun fromJson(reader: JsonReader): ParcelShopAddress {
        var line1: String? = null
        var line2: String? = null
        var postcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    line1 = line1Adapter.fromJson(reader)
                    if (line1 == null) {
                        throw Util.unexpectedNull("line1", "line1", reader)
                    }
                }

                1 -> {
                    // Unlike the other two fields, a JSON null here is accepted and stored as
                    // null, and an absent "line2" also leaves it null.
                    line2 = line2Adapter.fromJson(reader)
                }

                2 -> {
                    postcode = line1Adapter.fromJson(reader)
                    if (postcode == null) {
                        throw Util.unexpectedNull("postcode", "postcode", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no check for line2, so an object with only line1 and postcode still builds an
        // address with line2 null.
        if (line1 == null) {
            throw Util.missingProperty("line1", "line1", reader)
        }
        if (postcode == null) {
            throw Util.missingProperty("postcode", "postcode", reader)
        }
        return ParcelShopAddress(
            line1 = line1,
            line2 = line2,
            postcode = postcode,
        )
    }

    /**
     * line2 is passed to its adapter even when it is null, so whether a null line2 appears in the
     * output is up to that adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: ParcelShopAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("line1")
        line1Adapter.toJson(writer, value_.line1)
        writer.name("line2")
        line2Adapter.toJson(writer, value_.line2)
        writer.name("postcode")
        line1Adapter.toJson(writer, value_.postcode)
        writer.endObject()
    }
}
