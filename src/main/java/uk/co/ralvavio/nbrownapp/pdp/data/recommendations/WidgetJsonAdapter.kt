/*
 * Maps a JSON object with seven string fields to a Widget and back. Reading takes the object's
 * keys in whatever order they arrive, sends each one through the options table to a local
 * variable, and skips keys it does not know. Writing emits all seven keys in one fixed order. Both
 * directions pass every value to the one string adapter obtained from the Moshi instance given at
 * construction.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WidgetJsonAdapter(moshi: Moshi) : JsonAdapter<Widget>() {

    /**
     * Each key's position here is its branch number in fromJson, so "type" at index 5 lands in
     * branch 5. Reordering this list without also reordering the branches would put values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "heading",
        "subHeading",
        "id",
        "name",
        "description",
        "type",
        "rid"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "heading")

    override fun fromJson(reader: JsonReader): Widget {
        reader.beginObject()

        var heading: String? = null
        var subHeading: String? = null
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var type: String? = null
        var rid: String? = null

        // A key seen twice keeps its last value. A key never seen leaves its variable null, and
        // Widget receives that null as it is.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> heading = stringAdapter.fromJson(reader)
                1 -> subHeading = stringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> rid = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value are skipped here to reach the next key.
                    reader.skipName()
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
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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

    /**
     * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Widget)": 20 + 1 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Widget")
        append(')')
    }
}
