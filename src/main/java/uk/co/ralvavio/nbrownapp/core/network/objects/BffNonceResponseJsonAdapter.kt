/*
 * Converts BffNonceResponse to and from JSON in the same way as BffAttestationConfigJsonAdapter.
 * It reads the single message key, ignores all others, and builds the object only after the JSON
 * object closes. toJson writes just that one key.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class BffNonceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BffNonceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    override fun fromJson(reader: JsonReader): BffNonceResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "message"; -1 means any other key, and that key's value is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // Both an explicit null here and a missing key below throw, so message is
                    // never null.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BffNonceResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BffNonceResponse?) {
        // Null values throw; wrap the adapter with nullSafe() to write them as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * The capacity 38 is the length of "GeneratedJsonAdapter(BffNonceResponse)", which is 21 + 16
     * + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BffNonceResponse").append(')') }
}
