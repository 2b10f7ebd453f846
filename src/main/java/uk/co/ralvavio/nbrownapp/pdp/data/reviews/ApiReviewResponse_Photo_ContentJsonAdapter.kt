/*
 * Converts ApiReviewResponse.Photo.Content to and from a JSON object with the two required keys
 * "thumbnail" and "normal". Each key holds a JSON object that is kept as an untyped Map<String,
 * Any>. fromJson skips other keys and checks after the closing brace that both maps were present.
 * toJson writes the maps back through the same map adapter.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiReviewResponse_Photo_ContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReviewResponse.Photo.Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "normal")
    /**
     * This one map adapter reads and writes both thumbnail and normal. With Moshi's standard
     * object handling, the values are Strings, Doubles, Booleans, Lists or Maps, so a JSON number
     * such as 100 comes back as 100.0.
     */
    private val thumbnailAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "thumbnail",
        )

    /**
     * A JSON null for either key throws at once. An absent key throws after endObject, and the
     * error names thumbnail first if both are absent.
     */
    override fun fromJson(reader: JsonReader): ApiReviewResponse.Photo.Content {
        reader.beginObject()
        var thumbnail: Map<String, Any>? = null
        var normal: Map<String, Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> thumbnail = thumbnailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                1 -> normal = thumbnailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("normal", "normal", reader)
                -1 -> {
                    // Unknown keys and their values are skipped without being stored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiReviewResponse.Photo.Content(
            thumbnail = thumbnail
                ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            normal = normal ?: throw Util.missingProperty("normal", "normal", reader),
        )
    }

    /**
     * A null Content is rejected. thumbnail is written before normal.
     */
    override fun toJson(writer: JsonWriter, value_: ApiReviewResponse.Photo.Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("normal")
        thumbnailAdapter.toJson(writer, value_.normal)
        writer.endObject()
    }

    /**
     * The capacity of 53 is 21 for the prefix, 31 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("ApiReviewResponse.Photo.Content")
        append(')')
    }
}
