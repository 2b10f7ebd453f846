/*
 * Turns a lookup request into a JSON object and back, using the four key names fixed in options.
 * fromJson reads keys in any order and tracks in an int mask which optional parts were seen. It
 * then builds the object either through the plain constructor or through a reflected defaults
 * constructor kept in constructorCache. toJson writes the four keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.account.data.jdwaddress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LookupAdditionalAddressDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LookupAdditionalAddressDataRequest?>() {

    private val options: JsonReader.Options = JsonReader.Options.of("flatId", "houseNumber", "houseName", "postCode")
    /**
     * Serves all three optional string parts; postCodeAdapter is kept apart because postCode is
     * non-null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "flatNumber")
    private val postCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postCode")
    /**
     * Looked up by reflection on the first read that misses an optional key; two threads finding
     * it empty each look it up, and the last write stays.
     */
    @Volatile
    private var constructorCache: Constructor<LookupAdditionalAddressDataRequest>? = null

    override fun fromJson(reader: JsonReader): LookupAdditionalAddressDataRequest? {
        reader.beginObject()
        var flatNumber: String? = null
        var houseNumber: String? = null
        var houseName: String? = null
        var postCode: String? = null
        // A set bit marks an optional parameter that was not read and keeps its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Clearing bit 0 tells the defaults constructor that flatNumber was given, even
                // when its JSON value is null; bits 1 and 2 do the same for houseNumber and
                // houseName.
                0 -> mask = mask and 1.inv()
                .also { flatNumber = stringAdapter.fromJson(reader) }
                1 -> mask = mask and 2.inv()
                .also { houseNumber = stringAdapter.fromJson(reader) }
                2 -> mask = mask and 4.inv()
                .also { houseName = stringAdapter.fromJson(reader) }
                // postCode has no default, so it owns no mask bit; an explicit JSON null is
                // rejected here, but a missing key is rejected only after the object ends.
                3 -> {
                    postCode = postCodeAdapter.fromJson(reader)
                    if (postCode == null) throw Util.unexpectedNull("postCode", "postCode", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, so every optional key was read and no defaults
        // are needed.
        if (mask == -8) {
            if (postCode == null) throw Util.missingProperty("postCode", "postCode", reader)
            return LookupAdditionalAddressDataRequest(
                flatNumber,
                houseNumber,
                houseName,
                postCode
            )
        }
        // Some optional key was absent. With only houseName read, mask is -5, and its set bits 0
        // and 1 make flatNumber and houseNumber take their defaults through the constructor that
        // has the extra Int mask and marker parameters.
        val constructorToUse = constructorCache ?: LookupAdditionalAddressDataRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorCache = it }
        if (postCode == null) throw Util.missingProperty("postCode", "postCode", reader)
        return constructorToUse.newInstance(
            flatNumber,
            houseNumber,
            houseName,
            postCode,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LookupAdditionalAddressDataRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flatId")
        stringAdapter.toJson(writer, value.flatNumber)
        writer.name("houseNumber")
        stringAdapter.toJson(writer, value.houseNumber)
        writer.name("houseName")
        stringAdapter.toJson(writer, value.houseName)
        writer.name("postCode")
        postCodeAdapter.toJson(writer, value.postCode)
        writer.endObject()
    }

    /**
     * 56 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("LookupAdditionalAddressDataRequest")
        append(')')
    }
}
