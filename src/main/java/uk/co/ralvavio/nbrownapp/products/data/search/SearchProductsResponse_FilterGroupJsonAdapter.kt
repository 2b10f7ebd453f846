/*
 * Converts FilterGroup objects to and from JSON objects with the keys "name", "type" and "values",
 * mapping "type" onto internalType and "values" onto filters. fromJson matches each key against
 * options, reads its value through the adapter for that type, and builds the group only after the
 * whole object has been read, so keys may arrive in any order. toJson writes the same three keys
 * in a fixed order. The filters list is converted element by element by whatever adapter this
 * Moshi instance supplies for Filter.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Filter
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.FilterGroup

/**
 * ```kotlin
 *
 * data class FilterGroup(
 *     val name: String,
 *     @Json(name = "type") val internalType: String,
 *     @Json(name = "values") val filters: List<Filter>,
 * )
 * ```
 */
class SearchProductsResponse_FilterGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FilterGroup>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson are numbered
     * to match, so reordering or inserting keys means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "type", "values")

    /**
     * Used for both name and internalType, since both are non-null strings.
     */
    val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves a List adapter whose elements
     * go through the Filter adapter.
     */
    val filtersAdapter: JsonAdapter<List<Filter>> = moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(), "filters")

    override fun fromJson(reader: JsonReader): FilterGroup {
        var name: String? = null
        var internalType: String? = null
        var filters: List<Filter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and its value is skipped. A repeated known key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. A key that is absent
                    // is only reported after the loop, by missingProperty.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader,
                    )
                }

                1 -> {
                    internalType = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "internalType", "type", reader,
                    )
                }

                2 -> {
                    filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filters", "values", reader,
                    )
                }
            }
        }
        reader.endObject()
        return FilterGroup(
            name = name ?: throw Util.missingProperty(
                "name", "name", reader,
            ),
            internalType = internalType ?: throw Util.missingProperty("internalType", "type", reader),
            filters = filters ?: throw Util.missingProperty("filters", "values", reader),
        )
    }

    /**
     * A null group throws instead of being written as JSON null; callers that need null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FilterGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("type")
        nameAdapter.toJson(writer, value.internalType)
        writer.name("values")
        filtersAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchProductsResponse.FilterGroup)"
}
