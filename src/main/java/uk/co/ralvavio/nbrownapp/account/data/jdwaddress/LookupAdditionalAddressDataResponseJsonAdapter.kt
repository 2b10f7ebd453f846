/*
 * Reads and writes the lookup response as a JSON object with five keys. fromJson starts every
 * field at null, fills the ones it finds and passes all five to the constructor. A missing key or
 * an explicit null therefore both leave the field null, and nothing is rejected. toJson writes the
 * five keys back in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.account.data.jdwaddress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LookupAdditionalAddressDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LookupAdditionalAddressDataResponse?>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "county",
        "countryName",
        "countryIso",
        "pafCountryCode",
        "isPAFMatched"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "county"
    )
    /**
     * javaObjectType asks for the boxed Boolean, whose adapter can carry a JSON null into
     * isPAFMatched.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isPAFMatched"
    )

    override fun fromJson(reader: JsonReader): LookupAdditionalAddressDataResponse? {
        reader.beginObject()
        var county: String? = null
        var countryName: String? = null
        var countryIso: String? = null
        var pafCountryCode: String? = null
        var isPAFMatched: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice is simply read again, so the last value wins.
                0 -> county = stringAdapter.fromJson(reader)
                1 -> countryName = stringAdapter.fromJson(reader)
                2 -> countryIso = stringAdapter.fromJson(reader)
                3 -> pafCountryCode = stringAdapter.fromJson(reader)
                4 -> isPAFMatched = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LookupAdditionalAddressDataResponse(
            county,
            countryName,
            countryIso,
            pafCountryCode,
            isPAFMatched
        )
    }

    /**
     * A null response is refused outright rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: LookupAdditionalAddressDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("county")
        stringAdapter.toJson(writer, value.county)
        writer.name("countryName")
        stringAdapter.toJson(writer, value.countryName)
        writer.name("countryIso")
        stringAdapter.toJson(writer, value.countryIso)
        writer.name("pafCountryCode")
        stringAdapter.toJson(writer, value.pafCountryCode)
        writer.name("isPAFMatched")
        booleanAdapter.toJson(writer, value.isPAFMatched)
        writer.endObject()
    }

    /**
     * 57 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("LookupAdditionalAddressDataResponse")
        append(')')
    }
}
