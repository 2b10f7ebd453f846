/*
 * Models one page of product search results: products, paging numbers, sort options, filter groups
 * and an optional redirect URL. Each nested class maps its own JSON object through @Json names,
 * and FilterGroup turns its raw type string into a GroupType once, when it is built. URI fields
 * parse lazily, so an unused URL is never parsed. lazyValue derives the filter groups to show,
 * dropping price groups and reordering the rest.
 */
package uk.co.ralvavio.nbrownapp.plp.data.search

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.core.compat.TaggstarTag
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

    @JsonClass(generateAdapter = true)
    class FilterGroup(
        @Json(name = "name") val name: String,
        @Json(name = "type") val internalType: String,
        @Json(name = "values") val filters: List<Filter>
    ) {
        enum class GroupType { CATEGORY, LIST, UNKNOWN }

        /**
         * Only the exact strings category and list are recognised; any other value, price
         * included, becomes UNKNOWN, and the result is fixed at construction.
         */
        val type: GroupType = when(internalType) {
            "category" -> GroupType.CATEGORY
            "list" -> GroupType.LIST
            else -> GroupType.UNKNOWN
        }

        companion object {
            /**
             * Builds a list-type group holding 20 sample filters, each with its own random count.
             */
            internal fun sample(): FilterGroup {
                return FilterGroup("Group", "list", List(20) { Filter.sample() })
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class Filter(
        @Json(name = "name") val name: String,
        @Json(name = "count") val numProducts: Int,
        @Json(name = "url") val url: String,
        @Json(name = "selected") val isSelected: Boolean,
    ) {

        /**
         * Uri.parse runs on the first read of uri.value, and that result is reused for this Filter
         * afterwards.
         */
        val uri: Lazy<Uri> = lazy { Uri.parse(url) }

        companion object {
            internal fun sample(): Filter {
                // The count is drawn at random from 1 to 999 inclusive, so repeated samples
                // differ.
                return Filter("Filter", (1..999).random(), "", false)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class SortOption(
        @Json(name = "name") val name: String,
        @Json(name = "url") val url: String,
        @Json(name = "selected") val isSelected: Boolean,
    ) {

        /**
         * Same deferred parse as Filter.uri, computed once per SortOption.
         */
        val uri: Lazy<Uri> = lazy { Uri.parse(url) }

        companion object
    }

    /**
     * hOfferCode and tags default to null in the constructor; no other property has a default.
     */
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
        @Json(name = "tags") val taggstarTags: List<TaggstarTag>? = null
    )

    /**
     * Computed on first read and cached afterwards. Both sorts are stable, so the last sort sets
     * the main order and the earlier one only orders ties: for example, [A list, B category, C
     * list named CollectionList_9_Related_x] becomes [C, A, B] after the first sort and [B, C, A]
     * after the second.
     */
    val lazyValue: Lazy<List<FilterGroup>?> = lazy {
        filterGroups

            //Removes the Price Filter group
            .filter { it.internalType != "price" }

            //Sorts CATEGORY groups first
            .sortedByDescending {
                // Runs first, so after the next stable sort this only orders groups within the
                // CATEGORY band and within the non-CATEGORY band.
                it.name.startsWith("CollectionList_9_Related")
            }.sortedByDescending {
                // Descending on a Boolean puts true before false, so CATEGORY groups lead the
                // list.
                it.type == FilterGroup.GroupType.CATEGORY
            }
    }
}
