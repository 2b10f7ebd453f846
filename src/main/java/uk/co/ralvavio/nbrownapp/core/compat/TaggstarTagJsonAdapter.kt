/*
 * Converts TaggstarTag to and from JSON. Parsing matches the five keys by their position in
 * options and skips unknown keys. It throws when category, code, data or message is null or
 * absent, but lets title be null or missing. Writing emits all five keys in the same order.
 */
package uk.co.ralvavio.nbrownapp.core.compat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaggstarTagJsonAdapter(moshi: Moshi) : JsonAdapter<TaggstarTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "code",
        "data",
        "title",
        "message"
    )

    /**
     * This non-null String adapter is shared by category, code, data and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * A separate nullable adapter, used only for title.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(TaggstarTag)"

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): TaggstarTag {
        var category: String? = null
        var code: String? = null
        var data: String? = null
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The indices follow options: 0 category, 1 code, 2 data, 3 title, 4 message. An
                // explicit null for any key but title throws, and a repeated key overwrites the
                // earlier value.
                0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                3 -> title = titleAdapter.fromJson(reader)
                4 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unrecognised keys are consumed together with their values so that the loop
                    // can reach the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its variable null, which throws a
        // missing-property error here, while a missing title simply stays null.
        return TaggstarTag(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            title = title,
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TaggstarTag?) {
        // A null tag is refused here, so callers that allow null must go through a null-safe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
