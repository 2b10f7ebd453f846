/*
 * Converts SortOption objects to and from JSON objects with the keys "name", "url" and "selected",
 * the last mapped to isSelected. fromJson reads the keys in any order, skips unknown ones, and
 * builds the option only when all three are present and non-null. toJson writes the three keys in
 * a fixed order.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.SortOption

/**
 * ```kotlin
 *
 * data class SortOption(
 *     val name: String,
 *     val url: String,
 *     @Json(name = "selected") val isSelected: Boolean,
 * )
 * ```
 */
class SearchProductsResponse_SortOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SortOption>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are numbered
     * to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "url", "selected")

    /**
     * Reads and writes both name and url.
     */
    val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): SortOption {
        var name: String? = null
        var url: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key outside options; both its name and its value are skipped. A repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader,
                    )
                }

                1 -> {
                    url = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader,
                    )
                }

                2 -> {
                    // A JSON null throws unexpectedNull naming "selected", while an absent key
                    // throws missingProperty after endObject.
                    isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected", "selected", reader,
                    )
                }
            }
        }
        reader.endObject()
        return SortOption(
            name = name ?: throw Util.missingProperty(
                "name", "name", reader,
            ),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            isSelected = isSelected ?: throw Util.missingProperty(
                "isSelected", "selected", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SortOption?) {
        // A null SortOption throws; wrap this adapter with nullSafe() to allow writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("url")
        nameAdapter.toJson(writer, value.url)
        writer.name("selected")
        isSelectedAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchProductsResponse.SortOption)"
}
