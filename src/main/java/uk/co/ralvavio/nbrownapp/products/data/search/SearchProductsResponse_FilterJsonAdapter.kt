/*
 * Converts Filter objects to and from JSON objects with the keys "name", "count", "url" and
 * "selected", which fill name, numProducts, url and isSelected. fromJson collects each value into
 * a nullable local while it walks the object. It then requires all four values to be present and
 * non-null before it calls the Filter constructor, so keys may come in any order and extra keys
 * are ignored. toJson writes the four keys back in the order of options.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse.Filter

/**
 * ```kotlin
 *
 * data class Filter(
 *     val name: String,
 *     @Json(name = "count") val numProducts: Int,
 *     val url: String,
 *     @Json(name = "selected") val isSelected: Boolean,
 * )
 * ```
 */
class SearchProductsResponse_FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson use those
     * numbers, so the two must stay in step.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "count", "url", "selected")

    /**
     * Reads and writes both name and url.
     */
    val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Requested for the primitive int type, so "count" must be a JSON number that fits in an Int.
     */
    val numProductsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "numProducts")

    val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    override fun fromJson(reader: JsonReader): Filter {
        var name: String? = null
        var numProducts: Int? = null
        var url: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a key that is not in options; both its name and its value are skipped so
            // that parsing can continue. If a key repeats, the last value wins.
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
                    // A JSON null for "count" fails here, with the JSON key named in the message.
                    // A missing "count" fails later, when the Filter is built.
                    numProducts = numProductsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "numProducts", "count", reader,
                    )
                }

                2 -> {
                    url = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader,
                    )
                }

                3 -> {
                    isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected", "selected", reader,
                    )
                }
            }
        }
        reader.endObject()
        // Each ?: throw reports the first absent key in parameter order. For example, an object
        // holding only "name" and "url" fails on "count".
        return Filter(
            name = name ?: throw Util.missingProperty(
                "name", "name", reader,
            ),
            numProducts = numProducts ?: throw Util.missingProperty("numProducts", "count", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            isSelected = isSelected ?: throw Util.missingProperty(
                "isSelected", "selected", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: Filter?) {
        // A null Filter throws rather than writing JSON null; wrap this adapter with nullSafe() to
        // allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("count")
        numProductsAdapter.toJson(writer, value.numProducts)
        writer.name("url")
        nameAdapter.toJson(writer, value.url)
        writer.name("selected")
        isSelectedAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SearchProductsResponse.Filter)"
}
