/*
 * Reads and writes SearchProductsResponse objects using Moshi's streaming API, delegating the
 * nested lists to adapters that Moshi resolves for List<Product>, List<SortOption> and
 * List<FilterGroup>. fromJson stores each recognised key in a local variable, skips unknown keys,
 * and constructs the response after endObject. Six fields are required and non-null; only
 * keywordRedirectUrl may be null or absent. toJson writes the seven JSON names back in a fixed
 * order, using the JSON spellings rather than the property names.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchProductsResponseJsonAdapter(moshi: Moshi): JsonAdapter<SearchProductsResponse>() {
    /**
     * Each index here is a branch number in fromJson. The JSON names pageCount, facets and
     * keywordRedirectUrl fill numPages, filterGroups and redirectUrl.
     */
    private val options = JsonReader.Options.of("products", "pageUrl", "currentPage", "pageCount", "sortOptions", "facets", "keywordRedirectUrl")
    /**
     * Types.newParameterizedType builds the List<Product> type, so Moshi returns a list adapter
     * that reads each element with the Product adapter.
     */
    private val productsAdapter: JsonAdapter<List<SearchProductsResponse.Product>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchProductsResponse.Product::class.java), emptySet(), "products")
    private val pageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pageUrl")
    /**
     * Shared by currentPage and pageCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "currentPage")
    private val sortOptionsAdapter: JsonAdapter<List<SearchProductsResponse.SortOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchProductsResponse.SortOption::class.java), emptySet(), "sortOptions")
    private val filterGroupsAdapter: JsonAdapter<List<SearchProductsResponse.FilterGroup>> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchProductsResponse.FilterGroup::class.java), emptySet(), "filterGroups")
    private val redirectUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "redirectUrl")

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
            // A repeated key overwrites the earlier value, so the last one read is used.
            when (reader.selectName(options)) {
                0 -> {
                    products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                }
                1 -> {
                    pageUrl = pageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageUrl", "pageUrl", reader)
                }
                2 -> {
                    currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "currentPage", reader)
                }
                3 -> {
                    numPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numPages", "pageCount", reader)
                }
                4 -> {
                    sortOptions = sortOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOptions", "sortOptions", reader)
                }
                5 -> {
                    filterGroups = filterGroupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterGroups", "facets", reader)
                }
                // Unlike the other branches there is no null check, so an explicit JSON null
                // leaves redirectUrl null.
                6 -> redirectUrl = redirectUrlAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its whole value, including any nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported in argument order, so an empty object {} fails on
        // products first. redirectUrl stays null when its key never appeared.
        return SearchProductsResponse(
            products = products ?: throw Util.missingProperty("products", "products", reader),
            pageUrl = pageUrl ?: throw Util.missingProperty("pageUrl", "pageUrl", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
            numPages = numPages ?: throw Util.missingProperty("numPages", "pageCount", reader),
            sortOptions = sortOptions ?: throw Util.missingProperty("sortOptions", "sortOptions", reader),
            filterGroups = filterGroups ?: throw Util.missingProperty("filterGroups", "facets", reader),
            redirectUrl = redirectUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchProductsResponse?) {
        // This adapter cannot write a null response; wrap it with nullSafe() wherever null is
        // possible.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("pageUrl")
        pageUrlAdapter.toJson(writer, value_.pageUrl)
        writer.name("currentPage")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("pageCount")
        intAdapter.toJson(writer, value_.numPages)
        writer.name("sortOptions")
        sortOptionsAdapter.toJson(writer, value_.sortOptions)
        writer.name("facets")
        filterGroupsAdapter.toJson(writer, value_.filterGroups)
        writer.name("keywordRedirectUrl")
        // Passed even when null, so what is written then depends on how the writer handles null
        // values.
        redirectUrlAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchProductsResponse)"
    }
}
