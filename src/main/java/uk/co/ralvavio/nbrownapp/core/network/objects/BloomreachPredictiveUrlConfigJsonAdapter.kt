/*
 * Parses and writes BloomreachPredictiveUrlConfig as a JSON object whose host, path and scheme
 * must all be present, non-null strings. fromJson fills three nullable locals while walking the
 * object and rejects a null value as soon as it is read. Only after the closing brace does it
 * report the first local still empty. toJson writes the three names in a fixed order through one
 * shared string adapter.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BloomreachPredictiveUrlConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BloomreachPredictiveUrlConfig>() {
    /**
     * Positions 0 to 2 here must line up with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "scheme")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "host")

    override fun fromJson(reader: JsonReader): BloomreachPredictiveUrlConfig {
        var host: String? = null
        var path: String? = null
        var scheme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once through unexpectedNull rather than at the
                // missing-property check; a repeated key keeps its last value.
                0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
                    "host", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                    "path", reader)
                2 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme",
                    "scheme", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so {"path":"p","scheme":"s"} fails naming host, and {}
        // also fails on host.
        return BloomreachPredictiveUrlConfig(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BloomreachPredictiveUrlConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BloomreachPredictiveUrlConfig)"
}
