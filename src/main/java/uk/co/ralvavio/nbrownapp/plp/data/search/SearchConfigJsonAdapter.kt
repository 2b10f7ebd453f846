/*
 * Turns a JSON object into a SearchConfig and back, using the hyphenated and camel-case names in
 * options. fromJson reads keys in any order, matches each against options by index, skips unknown
 * ones and collects values in nullable locals; once the object closes it requires all five. An
 * explicit JSON null for any key fails at once with unexpectedNull, while an absent key fails
 * after the object closes with missingProperty. toJson writes the same five keys in a fixed order,
 * so its output reads back through fromJson.
 */
package uk.co.ralvavio.nbrownapp.plp.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the String and Int adapters when the fields below are
 * initialised.
 */
class SearchConfigJsonAdapter(moshi: Moshi): JsonAdapter<SearchConfig>() {
    override fun fromJson(reader: JsonReader): SearchConfig {
        var currentFullUrl: String? = null
        var baseSite: String? = null
        var categoryPrefix: String? = null
        var searchPrefix: String? = null
        var selectedProductsPerPage: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so branches 0 to 4 must keep that
            // list's order; -1 means a key not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last one in the JSON
                    // wins.
                    currentFullUrl = stringAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull(
                            "currentFullUrl", 
                            "current-full-url", 
                            reader
                        )
                }
                1 -> {
                    baseSite = stringAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull(
                            "baseSite", 
                            "base-site", 
                            reader
                        )
                }
                2 -> {
                    categoryPrefix = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "categoryPrefix", 
                            "categoryPrefix", 
                            reader
                        )
                }
                3 -> {
                    searchPrefix = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "searchPrefix", 
                            "searchPrefix", 
                            reader
                        )
                }
                4 -> {
                    selectedProductsPerPage = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "selectedProductsPerPage", 
                            "selected-products-per-page", 
                            reader
                        )
                }
                -1 -> {
                    // Both the name and its value must be skipped, in this order, or the reader
                    // would stop mid-entry and the next hasNext or selectName would misread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before the checks consumes its end token, so the reader sits after
        // this object for any enclosing adapter.
        reader.endObject()

        // Required properties
        currentFullUrl ?: throw Util.missingProperty("currentFullUrl", "current-full-url", reader)
        baseSite ?: throw Util.missingProperty("baseSite", "base-site", reader)
        categoryPrefix ?: throw Util.missingProperty("categoryPrefix", "categoryPrefix", reader)
        searchPrefix ?: throw Util.missingProperty("searchPrefix", "searchPrefix", reader)
        selectedProductsPerPage ?: throw Util.missingProperty("selectedProductsPerPage", "selected-products-per-page", reader)

        return SearchConfig(
            currentFullUrl = currentFullUrl,
            baseSite = baseSite,
            categoryPrefix = categoryPrefix,
            searchPrefix = searchPrefix,
            selectedProductsPerPage = selectedProductsPerPage
        )
    }

    /**
     * A null value is refused rather than written as JSON null; callers that need nulls wrap the
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: SearchConfig?) {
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

    /**
     * The capacity 34 equals the label's length: 21 characters for the prefix, 12 for SearchConfig
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(SearchConfig)") }

    /**
     * This order fixes the indices fromJson uses: current-full-url is 0 and
     * selected-products-per-page is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current-full-url",
        "base-site",
        "categoryPrefix",
        "searchPrefix",
        "selected-products-per-page"
    )

    /**
     * One String adapter serves all four string fields; the name passed only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentFullUrl")
    /**
     * javaPrimitiveType asks Moshi for the primitive int adapter, matching the non-null Int
     * property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "selectedProductsPerPage")
}
