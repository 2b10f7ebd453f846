/*
 * Converts AnonymousUserErrorResponse to and from a JSON object, with one shared nullable String
 * adapter for both fields. fromJson accepts the keys in any order, matches them by index against
 * the option list and skips any it doesn't know. A missing key leaves its field null, so the plain
 * constructor is always enough and no defaults mask is needed. toJson writes both keys in a fixed
 * order and rejects a null value.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnonymousUserErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnonymousUserErrorResponse>() {
    /**
     * Index 0 is error and 1 is error_description, as the when branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "error", "error_description"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "error")
    override fun fromJson(reader: JsonReader): AnonymousUserErrorResponse {
        reader.beginObject()
        var error: String? = null
        var errorDescription: String? = null
        while (reader.hasNext()) {
            reader.selectName(options).also { when (it) {
                0 -> error =
                    stringAdapter.fromJson(reader)
                1 -> errorDescription =
                    stringAdapter.fromJson(reader)

                -1 -> {
                    // Extra keys are skipped together with their values, so a body that has more
                    // fields than these two still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            } }
        }
        reader.endObject()
        return AnonymousUserErrorResponse(
            error = error,
            description = errorDescription,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AnonymousUserErrorResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("error_description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 48 is the exact output length: 21 characters of prefix, 26 for the class
        // name and 1 for the parenthesis.
        return StringBuilder(48).apply {
            append("GeneratedJsonAdapter(")
            append("AnonymousUserErrorResponse")
            append(')')
        }.toString()
    }
}
