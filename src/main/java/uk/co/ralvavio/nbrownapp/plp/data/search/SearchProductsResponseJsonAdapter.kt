/*
 * Reads and writes the search results object, mapping JSON keys to properties where they differ:
 * pageCount to numPages, facets to filterGroups and keywordRedirectUrl to redirectUrl. fromJson
 * accepts keys in any order, fills nullable locals by options index, skips unknown keys and, after
 * the object closes, requires every field except redirectUrl. List properties go through list
 * adapters that Moshi builds around each element type's adapter; FilterGroup elements, for
 * example, use SearchProductsResponse_FilterGroupJsonAdapter. toJson writes all seven keys in a
 * fixed order.
 */
package uk.co.ralvavio.nbrownapp.plp.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchProductsResponseJsonAdapter(moshi: Moshi): JsonAdapter<SearchProductsResponse>() {
    override fun fromJson(reader: JsonReader): SearchProductsResponse {
        var products: List<SearchProductsResponse.Product>? = null
        var pageUrl: String? = null
        var currentPage: Int? = null
        var numPages: Int? = null
        var sortOptions: List<SearchProductsResponse.SortOption>? = null
        var filterGroups: List<SearchProductsResponse.FilterGroup>? = null
        var redirectUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, so the two lists must stay in the same
            // order; -1 marks a key not in the list.
            when (reader.selectName(options)) {
                // An empty JSON array is accepted and gives an empty list; only a null value or a
                // missing key fails.
                0 -> products = productsAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                        "products", 
                        "products", 
                        reader
                    )
                1 -> {
                    pageUrl = pageUrlAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull(
                            "pageUrl", 
                            "pageUrl", 
                            reader
                        )
                }
                2 -> {
                    currentPage = currentPageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "currentPage", 
                            "currentPage", 
                            reader
                        )
                }
                3 -> {
                    // numPages reuses the Int adapter declared for currentPage, since both are
                    // plain non-null Ints; the JSON key here is pageCount.
                    numPages = currentPageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "numPages", 
                            "pageCount", 
                            reader
                        )
                }
                4 -> sortOptions = sortOptionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sortOptions", 
                        "sortOptions", 
                        reader
                    )
                // facets is the JSON key; errors name both it and the filterGroups property.
                5 -> filterGroups = filterGroupsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "filterGroups", 
                        "facets", 
                        reader
                    )
                // redirectUrl is the only optional field: a JSON null or an absent key both leave
                // it null, and no missingProperty check follows.
                6 -> redirectUrl = redirectUrlAdapter.fromJson(reader)
                -1 -> {
                    // Name and value are both skipped, so unknown keys, including ones holding
                    // nested objects or arrays, never derail the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required properties
        products ?: throw Util.missingProperty("products", "products", reader)
        pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader)
        currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader)
        numPages ?: throw Util.missingProperty("numPages", "pageCount", reader)
        sortOptions ?: throw Util.missingProperty("sortOptions", "sortOptions", reader)
        filterGroups ?: throw Util.missingProperty("filterGroups", "facets", reader)

        // Building the object does not run lazyValue's filtering; that happens only when it is
        // first read.
        return SearchProductsResponse(
            products  = products,
            pageUrl = pageUrl,
            currentPage = currentPage,
            numPages = numPages,
            sortOptions = sortOptions,
            filterGroups = filterGroups,
            redirectUrl = redirectUrl
        )
    }

    /**
     * Null is refused; the message points to nullSafe for callers that need JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("pageUrl")
        pageUrlAdapter.toJson(writer, value_.pageUrl)
        writer.name("currentPage")
        currentPageAdapter.toJson(writer, value_.currentPage)
        // numPages is written back under its JSON name pageCount, so the output reads back through
        // fromJson.
        writer.name("pageCount")
        currentPageAdapter.toJson(writer, value_.numPages)
        writer.name("sortOptions")
        sortOptionsAdapter.toJson(writer, value_.sortOptions)
        writer.name("facets")
        filterGroupsAdapter.toJson(writer, value_.filterGroups)
        // The key is written even when redirectUrl is null, and the null is passed on to
        // redirectUrlAdapter.
        writer.name("keywordRedirectUrl")
        redirectUrlAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }

    /**
     * 44 is the label's exact length: 21 for the prefix, 22 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(SearchProductsResponse)") }

    /**
     * This order must match the when branches in fromJson: products is 0 and keywordRedirectUrl is
     * 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products",
        "pageUrl",
        "currentPage",
        "pageCount",
        "sortOptions",
        "facets",
        "keywordRedirectUrl"
    )

    /**
     * Types.newParameterizedType builds the List<Product> type, so Moshi returns a list adapter
     * that reads each element with Product's adapter.
     */
    private val productsAdapter: JsonAdapter<List<SearchProductsResponse.Product>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchProductsResponse.Product::class.java), emptySet(), "products")
    private val pageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pageUrl")
    private val currentPageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentPage")
    private val sortOptionsAdapter: JsonAdapter<List<SearchProductsResponse.SortOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchProductsResponse.SortOption::class.java), emptySet(), "sortOptions")
    private val filterGroupsAdapter: JsonAdapter<List<SearchProductsResponse.FilterGroup>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchProductsResponse.FilterGroup::class.java), emptySet(), "filterGroups")
    /**
     * Declared as String?, so fromJson may return null here without a throw.
     */
    private val redirectUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "redirectUrl")
}
