/*
 * Reads and writes Widget values as JSON objects with Moshi, mapping seven string keys one-to-one
 * onto Widget's seven properties. fromJson walks the object once and uses the options table to
 * turn each key into an index, which picks the local variable to fill. It then builds the Widget
 * from whatever it found, and toJson writes the same keys back in the same order. Every property
 * is optional: a missing key leaves its value null, and nothing is validated.
 */
package uk.co.ralvavio.nbrownapp.products.data.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class WidgetJsonAdapter(moshi: Moshi) : JsonAdapter<Widget>() {

    /**
     * The position of each name in this table is the index that selectName returns, so the table
     * must stay in step with the branches in fromJson.
     */
    private val options: Options = Options.of(
        "heading",
        "subHeading",
        "id",
        "name",
        "description",
        "type",
        "rid"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "heading"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Widget)"

    override fun fromJson(reader: JsonReader): Widget {
        var heading: String? = null
        var subHeading: String? = null
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var type: String? = null
        var rid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. Results are
            // stored without a null check, so a JSON null leaves that property null.
            when (reader.selectName(options)) {
                0 -> heading = stringAdapter.fromJson(reader)
                1 -> subHeading = stringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> rid = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Widget(
            heading = heading,
            subHeading = subHeading,
            id = id,
            name = name,
            description = description,
            type = type,
            rid = rid
        )
    }

    override fun toJson(writer: JsonWriter, value: Widget?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)
        writer.name("subHeading")
        stringAdapter.toJson(writer, value.subHeading)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("rid")
        stringAdapter.toJson(writer, value.rid)
        writer.endObject()
    }
}
