/*
 * Carries one page of catalogue search results: the product tiles with their total count, sort and
 * refine options, paging fields, and facet selection state. The paging fields are nullable, while
 * isPagination and each sort option's selected flag are mutable.
 */
package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

data class CatalogueSearchResponseObject(
    val productTileModels: List<ProductItem>,
    val totalResults: Int,
    val sortOptions: List<SortOptionObject>? = null,
    val refineOption: List<SearchServiceResponse.Facet>? = null,
    val pageUrlForPagination: String? = null,
    val currentPage: Int? = null,
    val pageCount: Int? = null,
    val facetGroupClearUrl: Map<String, String> = emptyMap(),
    val redirectUrl: String? = null,
    val selectedFacets: List<SearchServiceResponse.Facet> = listOf(),
    var isPagination: Boolean = false,
    val breadcrumbs: List<SearchServiceResponse.Breadcrumbs>? = null,
) {
    /**
     * One sort choice with its display name, request url and value.
     */
    data class SortOptionObject(
        val name: String,
        val url: String,
        val value: String,
        var selected: Boolean = false
    )
}
