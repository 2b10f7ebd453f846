/*
 * Reads and writes AnonymousUserErrorResponse for Moshi with one string adapter; fromJson matches
 * the two keys through options and skips the rest, and toJson writes both keys back.
 */
package uk.co.ralvavio.nbrownapp.core.network.anonymoustoken

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

internal class AnonymousUserErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnonymousUserErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "error",
        "error_description"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * Keys absent from the JSON leave their field null; with no defaults to fill, the constructor
     * is called directly, unlike in the access-token adapter.
     */
    override fun fromJson(reader: JsonReader): AnonymousUserErrorResponse {
        var error: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = stringAdapter.fromJson(reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AnonymousUserErrorResponse(error, description)
    }

    /**
     * A null value throws; callers wanting null written must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AnonymousUserErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)

        writer.name("error_description")
        stringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AnonymousUserErrorResponse" + ")"
    }
}
