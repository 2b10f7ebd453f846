/*
 * Holds one page of search results as Gson maps it from JSON: the product count, an optional
 * keyword redirect URL, the products, sort options, facets, paging data and the trail of
 * breadcrumbs. The outer class and every nested type implement java.io.Serializable, so
 * serializing the whole response needs each reachable field to be serializable too.
 */
package com.raltevo.android.vhbuildertools.search

import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.model3.TaggstarTag2
import java.io.Serializable

/**
 * The JSON key "facets" fills refineOptions, while selectedFacets reuses the same Facet type.
 * facetGroupClearUrl maps a string key to a URL.
 */
data class SearchServiceResponse(
    @SerializedName("productCount") val productCount: Int,
    @SerializedName("keywordRedirectUrl") val keywordRedirectUrl: String? = null,
    @SerializedName("products") val products: List<Product> = emptyList(),
    @SerializedName("sortOptions") val sortOptions: List<SortOption> = emptyList(),
    @SerializedName("facets") val refineOptions: List<Facet> = emptyList(),
    @SerializedName("pageUrl") val pageUrl: String,
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("pageCount") val pageCount: Int,
    @SerializedName("facetGroupClearUrl") val facetGroupClearUrl: Map<String, String> = emptyMap(),
    @SerializedName("selectedFacets") val selectedFacets: List<Facet> = emptyList(),
    @SerializedName("breadcrumbs") val breadcrumbs: List<Breadcrumbs>? = null
) : Serializable {

    data class Breadcrumbs(
        @SerializedName("name") val name: String = ""
    ) : Serializable

    data class SortOption(
        @SerializedName("name") val name: String = "",
        @SerializedName("url") val url: String = "",
        @SerializedName("selected") val selected: Boolean = false
    ) : Serializable

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves
     * absent keys at those defaults.
     */
    data class RefineOption(
        @SerializedName("name") val name: String = "",
        @SerializedName("count") val count: Int = 0,
        @SerializedName("url") val url: String = "",
        // must be mutable for selection logic
        @SerializedName("selected") var selected: Boolean = false
    ) : Serializable {

        /**
         * Mutates this instance in place. Since selected is part of the data class's equals and
         * hashCode, marking an option changes both.
         */
        fun markSelected() {
            this.selected = true
        }
    }

    data class Facet(
        @SerializedName("name") val name: String = "",
        @SerializedName("values") val values: List<RefineOption> = emptyList(),
        @SerializedName("type") val type: String = ""
    ) : Serializable

    /**
     * The JSON key "reviews" holds the rating as a Float, and "reviewsCount" holds the count.
     * isMultipleColours stays null when the key is absent, which differs from false.
     */
    data class Product(
        @SerializedName("reviewsCount") val reviewCount: Int = 0,
        @SerializedName("priceText") val priceText: String? = null,
        @SerializedName("wasPriceText") val wasPriceText: String? = null,
        @SerializedName("reviews") val reviewRating: Float = 0f,
        @SerializedName("multipleColours") val isMultipleColours: Boolean? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("pid") val pid: String? = null,
        @SerializedName("thumbImage") val thumbImage: String? = null,
        @SerializedName("hOfferCode") val hOfferCode: String? = null,
        @SerializedName("tags") val taggstarTags: List<TaggstarTag2>? = null
    ) : Serializable

}
