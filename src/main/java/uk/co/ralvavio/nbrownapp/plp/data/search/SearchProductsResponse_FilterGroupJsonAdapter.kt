/*
 * Converts one facet object to a FilterGroup and back; the JSON keys name, type and values map to
 * name, internalType and filters. fromJson accepts keys in any order, skips unknown ones and
 * requires all three after the object closes; the FilterGroup constructor then derives its
 * GroupType from internalType. A Moshi list adapter reads each element of values with the Filter
 * adapter. toJson writes the raw internalType back under type, so the derived GroupType is never
 * written.
 */
package uk.co.ralvavio.nbrownapp.plp.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchProductsResponse_FilterGroupJsonAdapter(moshi: Moshi): JsonAdapter<SearchProductsResponse.FilterGroup>() {
    override fun fromJson(reader: JsonReader): SearchProductsResponse.FilterGroup {
        var name: String? = null
        var internalType: String? = null
        var filters: List<SearchProductsResponse.Filter>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the positions in options; -1 stands for any other key.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                        "name", 
                        "name", 
                        reader
                    )
                1 -> {
                    // The raw string is kept as given; only the FilterGroup constructor maps it to
                    // a GroupType.
                    internalType = stringAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull(
                            "internalType", 
                            "type", 
                            reader
                        )
                }
                2 -> {
                    filters = filtersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "filters", 
                            "values", 
                            reader
                        )
                }
                -1 -> {
                    // Skipping both name and value keeps the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required properties
        name ?: throw Util.missingProperty("name", "name", reader)
        internalType ?: throw Util.missingProperty("internalType", "type", reader)
        filters ?: throw Util.missingProperty("filters", "values", reader)

        return SearchProductsResponse.FilterGroup(
            name = name,
            internalType = internalType,
            filters = filters
        )
    }

    /**
     * A null group is refused; wrap the adapter with nullSafe to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchProductsResponse.FilterGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.internalType)
        writer.name("values")
        filtersAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }

    /**
     * 56 is the label's length: 21 for the prefix, 34 for the nested class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(SearchProductsResponse.FilterGroup)") }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "type",
        "values"
    )

    /**
     * One String adapter serves both name and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * A list adapter over Filter; an empty values array gives an empty filters list.
     */
    private val filtersAdapter: JsonAdapter<List<SearchProductsResponse.Filter>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchProductsResponse.Filter::class.java), emptySet(), "filters")
}
