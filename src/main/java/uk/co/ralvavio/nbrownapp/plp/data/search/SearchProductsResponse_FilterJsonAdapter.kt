/*
 * Converts a Filter to and from a JSON object whose keys name, count, url and selected feed the
 * properties name, numProducts, url and isSelected. fromJson reads each known key into a local in
 * any order and builds the Filter only after endObject, so all four keys are required and none may
 * be JSON null. toJson writes all four keys in a fixed order. The three child adapters come from
 * the Moshi instance once, at construction, and serve both directions.
 */
package uk.co.ralvavio.nbrownapp.plp.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse.Filter

public class SearchProductsResponse_FilterJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Filter>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 3
     * branches in fromJson; reordering it would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "count", "url",
            "selected")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "numProducts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    /**
     * Capacity 51 is the exact length: the 21-character prefix, the 29-character class name and
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("SearchProductsResponse.Filter")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): Filter {
        var name: String? = null
        var numProducts: Int? = null
        var url: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> numProducts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "numProducts", "count", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                3 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected", "selected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws here, naming both the
        // property and its JSON key.
        return Filter(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            numProducts = numProducts ?: throw Util.missingProperty("numProducts", "count",
                    reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "selected",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Filter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("count")
        intAdapter.toJson(writer, value_.numProducts)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
