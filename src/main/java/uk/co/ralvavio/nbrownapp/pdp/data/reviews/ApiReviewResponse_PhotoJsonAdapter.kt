/*
 * Converts ApiReviewResponse.Photo to and from JSON with the keys "Caption", "Id" and "Sizes".
 * Caption is optional. Id and Sizes are required, and the "Sizes" object becomes the content
 * property through the Content adapter that Moshi supplies. fromJson reads the keys in any order,
 * skips unknown ones, and checks the required ones only once the object is closed. toJson writes
 * the three keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiReviewResponse_PhotoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReviewResponse.Photo>() {
    /**
     * Index 0 is "Caption", 1 is "Id" and 2 is "Sizes". Any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Caption", "Id", "Sizes")
    private val captionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "caption")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * content is read from and written to the JSON key "Sizes", not "content".
     */
    private val contentAdapter: JsonAdapter<ApiReviewResponse.Photo.Content> =
        moshi.adapter(ApiReviewResponse.Photo.Content::class.java, emptySet(), "content")

    /**
     * Caption accepts null. Id and Sizes throw unexpectedNull on an explicit null and
     * missingProperty when they are absent. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ApiReviewResponse.Photo {
        reader.beginObject()
        var caption: String? = null
        var id: String? = null
        var content: ApiReviewResponse.Photo.Content? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> caption = this.captionAdapter.fromJson(reader)
                1 -> id =
                    this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                2 -> content =
                    this.contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "Sizes",
                        reader,
                    )
                -1 -> {
                    // An unknown key is skipped along with its value, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both required keys are absent, the error reports id, because it is checked first.
        return ApiReviewResponse.Photo(
            caption = caption,
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            content = content ?: throw Util.missingProperty("content", "Sizes", reader),
        )
    }

    /**
     * A null photo is rejected. A null caption is still written under "Caption" through the
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ApiReviewResponse.Photo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Caption")
        this.captionAdapter.toJson(writer, value_.caption)
        writer.name("Id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("Sizes")
        this.contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * The capacity of 45 is 21 for the prefix, 23 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(").append("ApiReviewResponse.Photo").append(')') }
}
