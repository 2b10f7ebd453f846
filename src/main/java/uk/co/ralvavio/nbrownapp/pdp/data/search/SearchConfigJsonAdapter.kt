/*
 * Converts SearchConfig to and from a JSON object with Moshi. fromJson matches each key against
 * the options table, reads values through the two delegate adapters into nullable locals, and
 * builds the object once the closing brace is consumed. toJson writes all five keys in a fixed
 * order.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class SearchConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchConfig>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is current-full-url through 4
     * for selected-products-per-page.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current-full-url", "base-site", "categoryPrefix", "searchPrefix", "selected-products-per-page")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentFullUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "selectedProductsPerPage")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchConfig? {
        var currentFullUrl: String? = null
        var baseSite: String? = null
        var categoryPrefix: String? = null
        var searchPrefix: String? = null
        // Each local starts null so that a key never seen can be told apart from one that was
        // read.
        var selectedProductsPerPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for a name not in it; a key
            // repeated in the input overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a present key fails here at once, while a key that never
                    // appears is caught later by missingProperty.
                    currentFullUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentFullUrl", "current-full-url", reader)
                }
                1 -> {
                    baseSite = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseSite", "base-site", reader)
                }
                2 -> {
                    categoryPrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryPrefix", "categoryPrefix", reader)
                }
                3 -> {
                    searchPrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchPrefix", "searchPrefix", reader)
                }
                4 -> {
                    selectedProductsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedProductsPerPage", "selected-products-per-page", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a nested object or array as a whole, so unknown fields of
                    // any shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required: if keys are absent, the first missing one in this argument
        // order is reported, e.g. an input with only base-site fails on currentFullUrl.
        return SearchConfig(
            currentFullUrl = currentFullUrl ?: throw Util.missingProperty("currentFullUrl", "current-full-url", reader),
            baseSite = baseSite ?: throw Util.missingProperty("baseSite", "base-site", reader),
            categoryPrefix = categoryPrefix ?: throw Util.missingProperty("categoryPrefix", "categoryPrefix", reader),
            searchPrefix = searchPrefix ?: throw Util.missingProperty("searchPrefix", "searchPrefix", reader),
            selectedProductsPerPage = selectedProductsPerPage ?: throw Util.missingProperty("selectedProductsPerPage", "selected-products-per-page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchConfig?) {
        // Null cannot be written directly; callers wanting a JSON null must use the nullSafe
        // wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current-full-url")
        stringAdapter.toJson(writer, value_.currentFullUrl)
        writer.name("base-site")
        stringAdapter.toJson(writer, value_.baseSite)
        writer.name("categoryPrefix")
        stringAdapter.toJson(writer, value_.categoryPrefix)
        writer.name("searchPrefix")
        stringAdapter.toJson(writer, value_.searchPrefix)
        writer.name("selected-products-per-page")
        intAdapter.toJson(writer, value_.selectedProductsPerPage)
        writer.endObject()
    }
}
