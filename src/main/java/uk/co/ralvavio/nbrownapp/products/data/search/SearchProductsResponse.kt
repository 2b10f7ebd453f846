/*
 * Models one page of product search results as read from JSON: the products, paging numbers, sort
 * options and filter groups, plus an optional redirect URL. Several JSON keys are renamed through
 * @Json, for example pageCount to numPages and facets to filterGroups. Each nested class that adds
 * a derived value computes it only from its own fields.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.core.network.ImageUrl
import uk.co.ralvavio.nbrownapp.core.network.adapters.HtmlEncoded
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

@JsonClass(generateAdapter = true)
class SearchProductsResponse(
    @Json(name = "products") val products: List<Product>,
    @Json(name = "pageUrl") val pageUrl: String,
    @Json(name = "currentPage") val currentPage: Int,
    @Json(name = "pageCount") val numPages: Int,
    @Json(name = "sortOptions") val sortOptions: List<SortOption>,
    @Json(name = "facets") val filterGroups: List<FilterGroup>,
    @Json(name = "keywordRedirectUrl") val redirectUrl: String?
) {
    /**
     * This is a Lazy holder rather than a delegated property, so callers read .value. It gives the
     * first option flagged as selected, or null if none is.
     */
    val selectedSortOption = lazy { sortOptions.firstOrNull { it.isSelected } }

    @JsonClass(generateAdapter = true)
    class Product(
        @Json(name = "pid") val sku5: Sku5,
        @Json(name = "skuid") val sku7: Sku7,
        @Json(name = "title") val name: String,
        @Json(name = "reviews") val averageRating: Float?,
        @Json(name = "reviewsCount") val numReviews: Int?,
        @Json(name = "priceText") @HtmlEncoded val price: String,
        @Json(name = "wasPriceText") @HtmlEncoded val wasPrice: String?,
        @Json(name = "savePriceText") @HtmlEncoded val savePrice: String?,
        @Json(name = "onSale") val onSale: Boolean,
        @Json(name = "thumbImage") val imageUrl: ImageUrl,
        @Json(name = "multipleColours") val hasMultipleColours: Boolean,
        @Json(name = "hOfferCode") val hOfferCode: String? = null,
    )

    @JsonClass(generateAdapter = true)
    class SortOption(@Json(name = "name") val name: String, @Json(name = "url") val url: String, @Json(name = "selected") val isSelected: Boolean) {
        /**
         * Matches by substring: the first ProductSort constant in declaration order whose value
         * occurs in url wins, and UNKNOWN is used when none match.
         */
        val lazyValue = lazy {
            ProductSort.values().firstOrNull { url.contains(it.value) } ?: ProductSort.UNKNOWN
        }

        companion object
    }

    @JsonClass(generateAdapter = true)
    class FilterGroup(@Json(name = "name") val name: String, @Json(name = "type") val internalType: String, @Json(name = "values") val filters: List<Filter>) {
        /**
         * Computed once at construction. The match is exact and case-sensitive, so "List" gives
         * UNKNOWN.
         */
        val filterType: FilterType = when (internalType) {
            "list" -> FilterType.LIST
            "category" -> FilterType.CATEGORY
            else -> FilterType.UNKNOWN
        }

        companion object
    }

    @JsonClass(generateAdapter = true)
    class Filter(@Json(name = "name") val name: String, @Json(name = "count") val numProducts: Int, @Json(name = "url") val url: String, @Json(name = "selected") val isSelected: Boolean) {
        /**
         * For name "Red" and numProducts 12 this gives "Red (12)".
         */
        val lazyValue =
            lazy {
                "$name ($numProducts)"
            }

        companion object
    }
}
