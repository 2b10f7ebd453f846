/*
 * Converts a raw SearchServiceResponse into a CatalogueSearchResponseObject and passes it to
 * callback.onSuccess. Products become ProductItems enriched through repository helpers: wishlist
 * membership, resolved image URLs, formatted prices and savings, and a Taggstar tag. Sort options
 * and refine facets have their HTML-encoded names decoded to plain text, and each sort option also
 * gets a query fragment cut from its URL. Counts, paging, redirect and breadcrumb fields are
 * copied through unchanged.
 */
package com.raltevo.android.vhbuildertools.oauth

import android.text.Html
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import uk.co.ralvavio.nbrownapp.core.compat.TaggstarTag
import uk.co.ralvavio.nbrownapp.utils.Sku

class ParseSearchResultLambda(
    private val repository: ProductSearchRepository,
    private val searchResponse: SearchServiceResponse,
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        val productList = ArrayList<ProductItem>()

        // Wishlist entries are normalised with Sku.toSku5 so they can be compared with each
        // product's pid, and the list is built once before the product loop.
        val wishlistItems = repository.wishListItemHelper.wishListRepository.wishlist.map { Sku.toSku5(it).value }

        searchResponse.products.forEach { product ->
            val isInWishlist = wishlistItems.contains(product.pid)
            // Price text may hold several semicolon-separated values and only the last is used, so
            // "20.00;15.00" gives 15.0. A null text leaves the price null, and a non-numeric last
            // segment makes toFloat throw.
            val price = product.priceText?.split(";")?.last()?.toFloat()
            val wasPrice = product.wasPriceText?.split(";")?.last()?.toFloat()

            productList.add(
                ProductItem(
                    imageUrl = product.thumbImage.let {
                        // A thumbnail containing "http" is kept as an absolute URL. Anything else,
                        // with null passed as an empty string, is resolved through the image
                        // service.
                        if (it != null && it.contains("http")) {
                            it
                        } else {
                            repository.imageService.resolveUrl(it.orEmpty())
                        }
                    },
                    name = Html.fromHtml(
                        product.title.orEmpty(),
                        Html.FROM_HTML_MODE_LEGACY
                    ).toString(),
                    displayPrice = price?.let { repository.productTextFormatter.formatPrice(it) } ?: "",
                    price = price ?: 0.0f,
                    sku = product.pid ?: "",
                    offerNumber = product.hOfferCode,
                    wasPrice = wasPrice?.let { repository.productTextFormatter.formatWasPrice(it, price) },
                    savingPrice = if (price != null && wasPrice != null) {
                        // Savings are computed only when both prices parsed, so wasPrice 20.0 and
                        // price 15.0 pass 5.0 to formatSavings.
                        repository.productTextFormatter.formatSavings(wasPrice - price)
                    } else {
                        null
                    },
                    isInWishlist = isInWishlist,
                    ratings = product.reviewRating,
                    reviewCount = product.reviewCount,
                    isMultipleColours = product.isMultipleColours ?: false,
                    tag = product.taggstarTags?.takeIf { it.isNotEmpty() }?.first()?.run {
                        // Only the first tag of a non-empty list is mapped; a null or empty list
                        // leaves tag null.
                        TaggstarTag(
                            category,
                            code,
                            data,
                            title,
                            message
                        )
                    }
                )
            )
        }

        val sortOptions = ArrayList<CatalogueSearchResponseObject.SortOptionObject>()

        searchResponse.sortOptions.forEach { sortOption ->
            val name = Html.fromHtml(sortOption.name, Html.FROM_HTML_MODE_LEGACY)
                .toString()
            val url = sortOption.url
            // The query fragment runs from the first "sort" up to, but not including, the next
            // "&nofollowind=true", so "...?sort=price&nofollowind=true" yields "sort=price". A URL
            // with "sort" but no terminator is logged and gets an empty query, as does one with no
            // "sort".
            val startIndex = url.indexOf("sort")
            val endIndex = url.indexOf("&nofollowind=true", startIndex)
            val sortOptionQuery =
                if ((startIndex != -1) && (endIndex != -1)) {
                    url.substring(startIndex, endIndex)
                } else if (startIndex != -1) {
                    AppLogger.logger.d("unexpected sort option string returned by search service")
                    ""
                } else {
                    ""
                }
            // The full original URL is stored alongside the extracted query.
            sortOptions.add(
                CatalogueSearchResponseObject.SortOptionObject(
                    name,
                    sortOption.url,
                    sortOptionQuery,
                    sortOption.selected
                )
            )
        }

        val refineOptionList = ArrayList<SearchServiceResponse.Facet>()

        // Facets are rebuilt so that group names and each value's name are HTML-decoded, while
        // counts, URLs, selection flags and type pass through unchanged.
        searchResponse.refineOptions.forEach { group ->
            val parsedName = Html.fromHtml(group.name, Html.FROM_HTML_MODE_LEGACY)
                .toString()
            val values = ArrayList<SearchServiceResponse.RefineOption>()
            group.values.forEach {
                val parsedValueName = Html.fromHtml(it.name, Html.FROM_HTML_MODE_LEGACY)
                    .toString()
                values.add(
                    SearchServiceResponse.RefineOption(
                        parsedValueName,
                        it.count,
                        it.url,
                        it.selected
                    )
                )
            }
            refineOptionList.add(
                SearchServiceResponse.Facet(
                    parsedName,
                    values,
                    group.type
                )
            )
        }

        // The result is delivered only through onSuccess. An exception thrown above, such as a
        // price that fails to parse, propagates to the caller and no callback is made.
        val searchResult = CatalogueSearchResponseObject(
            productList,
            searchResponse.productCount,
            sortOptions,
            refineOptionList,
            searchResponse.pageUrl,
            searchResponse.currentPage,
            searchResponse.pageCount,
            searchResponse.facetGroupClearUrl,
            searchResponse.keywordRedirectUrl,
            searchResponse.selectedFacets,
            breadcrumbs = searchResponse.breadcrumbs
        )

        callback.onSuccess(searchResult)
    }

}
