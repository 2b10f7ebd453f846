/*
 * Converts the Address part of an agreement document request to and from a JSON object with ten
 * string keys. fromJson streams the object once, matches each key by its index in options and
 * keeps the last value seen, then builds Address after endObject. Because of that order,
 * required-field checks run only once the whole object has been read. toJson writes the same ten
 * keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest.Address

public class GetAgreementDocumentRequest_AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 9 in fromJson
     * depend on this exact order, and reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flatId", "houseNo", "houseName",
            "addressLine1", "addressLine2", "addressLine3", "town", "county", "postcode",
            "country")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "flatId")

    /**
     * Serves the three required fields, addressLine1, town and postcode, and fromJson rejects any
     * null this adapter returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "addressLine1")

    public override fun fromJson(reader: JsonReader): Address {
        var flatId: String? = null
        var houseNo: String? = null
        var houseName: String? = null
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
                0 -> flatId = nullableStringAdapter.fromJson(reader)
                1 -> houseNo = nullableStringAdapter.fromJson(reader)
                2 -> houseName = nullableStringAdapter.fromJson(reader)
                // A present but null addressLine1 fails here with unexpectedNull, while an absent
                // one fails later with missingProperty.
                3 -> addressLine1 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                4 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                5 -> addressLine3 = nullableStringAdapter.fromJson(reader)
                6 -> town = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("town",
                        "town", reader)
                7 -> county = nullableStringAdapter.fromJson(reader)
                8 -> postcode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postcode", "postcode", reader)
                9 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their whole value, nested objects included,
                    // so extra fields never stop the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent optional fields stay null, so an object holding only addressLine1, town and
        // postcode yields an Address with seven nulls.
        return Address(
                flatId = flatId,
                houseNo = houseNo,
                houseName = houseName,
                addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1",
                        "addressLine1", reader),
                addressLine2 = addressLine2,
                addressLine3 = addressLine3,
                town = town ?: throw Util.missingProperty("town", "town", reader),
                county = county,
                postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
                country = country
          )
    }

    public override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            // A null Address cannot be written directly; callers that need null output must use
            // the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flatId")
        // A null optional value goes to the writer as a JSON null, and Moshi's writer drops it
        // together with its name unless serializeNulls is set.
        nullableStringAdapter.toJson(writer, value.flatId)
        writer.name("houseNo")
        nullableStringAdapter.toJson(writer, value.houseNo)
        writer.name("houseName")
        nullableStringAdapter.toJson(writer, value.houseName)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("addressLine3")
        nullableStringAdapter.toJson(writer, value.addressLine3)
        writer.name("town")
        stringAdapter.toJson(writer, value.town)
        writer.name("county")
        nullableStringAdapter.toJson(writer, value.county)
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    /**
     * 57 is the exact result length: 21 characters for GeneratedJsonAdapter(, 35 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetAgreementDocumentRequest.Address").append(")")
    }
}
