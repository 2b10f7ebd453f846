/*
 * Converts a SortOption to and from a JSON object with the keys name, url and selected, the last
 * feeding isSelected. fromJson reads the keys in any order into locals, skips unknown ones and
 * builds the SortOption after endObject, so all three keys are required and a JSON null for any of
 * them throws. toJson always writes the same three keys in that order, and one string adapter
 * serves both name and url.
 */
package uk.co.ralvavio.nbrownapp.plp.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse.SortOption

public class SearchProductsResponse_SortOptionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SortOption>() {
    /**
     * The indices 0 to 2 that selectName returns follow this order, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "selected")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    /**
     * 55 is the exact length: the 21-character prefix, the 33-character class name and the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("SearchProductsResponse.SortOption")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): SortOption {
        var name: String? = null
        var url: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected", "selected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only name and url reaches here with isSelected still null and
        // throws for the missing selected key.
        return SortOption(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "selected",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SortOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
