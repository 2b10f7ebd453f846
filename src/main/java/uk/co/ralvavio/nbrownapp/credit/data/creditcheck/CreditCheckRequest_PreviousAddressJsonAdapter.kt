/*
 * Reads and writes a PreviousAddress, whose ten address fields are all optional strings except
 * postcode. One nullable String adapter serves the nine optional fields, and a separate one serves
 * postcode so that a null postcode can be rejected. Reading collects fields into locals in any key
 * order and builds the address after the object closes. Writing always emits all ten names in a
 * fixed order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.creditcheck

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest.PreviousAddress

public class CreditCheckRequest_PreviousAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreviousAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flatNumber",
            "houseName", "houseNumberAndSuffix", "addressLine1", "addressLine2", "addressLine3",
            "town", "county", "postcode", "country")

    /**
     * Shared by every optional field, so a JSON null or an absent key simply leaves that field
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "flatNumber")

    /**
     * Kept apart from stringAdapter only so that its result can be null-checked; it reads the same
     * String type.
     */
    private val postcodeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "postcode")

    override fun fromJson(reader: JsonReader): PreviousAddress {
        var flatNumber: String? = null
        var houseName: String? = null
        var houseNumberAndSuffix: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var addressLine3: String? = null
        var town: String? = null
        var county: String? = null
        var postcode: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each optional field is taken as read, including null, and a repeated key keeps
                // only its last value.
                0 -> flatNumber = stringAdapter.fromJson(reader)
                1 -> houseName = stringAdapter.fromJson(reader)
                2 -> houseNumberAndSuffix = stringAdapter.fromJson(reader)
                3 -> addressLine1 = stringAdapter.fromJson(reader)
                4 -> addressLine2 = stringAdapter.fromJson(reader)
                5 -> addressLine3 = stringAdapter.fromJson(reader)
                6 -> town = stringAdapter.fromJson(reader)
                7 -> county = stringAdapter.fromJson(reader)
                // Only postcode fails on an explicit null. An empty string is still accepted,
                // since only null is checked.
                8 -> postcode = postcodeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("postcode", "postcode", reader)
                9 -> country = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra address fields
                    // from the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields never seen stay null. A postcode that never appeared throws
        // missingProperty, which names both the property and the JSON key.
        return PreviousAddress(
            flatNumber = flatNumber,
            houseName = houseName,
            houseNumberAndSuffix = houseNumberAndSuffix,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            town = town,
            county = county,
            postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
            country = country
        )
    }

    /**
     * Every field is written even when null. The writer drops null values with their names unless
     * serializeNulls is on, so output may show only postcode and the filled lines.
     */
    override fun toJson(writer: JsonWriter, value: PreviousAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flatNumber")
        stringAdapter.toJson(writer, value.flatNumber)
        writer.name("houseName")
        stringAdapter.toJson(writer, value.houseName)
        writer.name("houseNumberAndSuffix")
        stringAdapter.toJson(writer, value.houseNumberAndSuffix)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value.addressLine2)
        writer.name("addressLine3")
        stringAdapter.toJson(writer, value.addressLine3)
        writer.name("town")
        stringAdapter.toJson(writer, value.town)
        writer.name("county")
        stringAdapter.toJson(writer, value.county)
        writer.name("postcode")
        postcodeAdapter.toJson(writer, value.postcode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CreditCheckRequest.PreviousAddress").append(')')
    }
}
