/*
 * Reads and writes SearchConfig as a JSON object using Moshi's streaming API. fromJson walks the
 * object's keys, sends each recognised key by its index in options to a local variable, and skips
 * any other key. It then builds the SearchConfig after endObject. All five fields are required: a
 * null value throws as soon as it is read, and a key that never appeared throws when the
 * constructor arguments are evaluated. toJson writes the five keys back in the same order.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchConfigJsonAdapter(moshi: Moshi): JsonAdapter<SearchConfig>() {
    /**
     * Each name's position is the branch number used in fromJson, so the two lists must stay
     * aligned.
     */
    private val options = JsonReader.Options.of("current-full-url", "base-site", "categoryPrefix", "searchPrefix", "selected-products-per-page")
    /**
     * This one adapter instance is reused for all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentFullUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "selectedProductsPerPage")

    override fun fromJson(reader: JsonReader): SearchConfig {
        var currentFullUrl: String? = null
        var baseSite: String? = null
        var categoryPrefix: String? = null
        var searchPrefix: String? = null
        var selectedProductsPerPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key such as "extra", selectName gives -1, and the key and its value are
            // skipped without touching any variable.
            when (reader.selectName(options)) {
                0 -> {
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
                    // A null result here throws an error that carries the property name, the JSON
                    // name and the reader's path.
                    selectedProductsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedProductsPerPage", "selected-products-per-page", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in argument order: if both base-site and searchPrefix are missing, the error
        // reports baseSite.
        return SearchConfig(
            currentFullUrl = currentFullUrl ?: throw Util.missingProperty("currentFullUrl", "current-full-url", reader),
            baseSite = baseSite ?: throw Util.missingProperty("baseSite", "base-site", reader),
            categoryPrefix = categoryPrefix ?: throw Util.missingProperty("categoryPrefix", "categoryPrefix", reader),
            searchPrefix = searchPrefix ?: throw Util.missingProperty("searchPrefix", "searchPrefix", reader),
            selectedProductsPerPage = selectedProductsPerPage ?: throw Util.missingProperty("selectedProductsPerPage", "selected-products-per-page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchConfig?) {
        // Null input is refused, so callers that may pass null must wrap this adapter with
        // nullSafe().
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

    override fun toString(): String {
        // Returns a fixed label and plays no part in reading or writing.
        return "GeneratedJsonAdapter(SearchConfig)"
    }
}
