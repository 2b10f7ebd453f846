package com.raltevo.android.vhbuildertools.search

import com.google.gson.annotations.SerializedName as JsonName
import com.raltevo.android.vhbuildertools.model3.TaggstarTag2
import java.io.Serializable

/**
 * Parsed search result page; the JSON key "facets" is bound to refineOptions, so renaming the
 * property leaves the mapping intact. Fields without defaults must be present in every response.
 */
data class SearchServiceResponse(
    @JsonName("productCount") val productCount: Int,
    @JsonName("keywordRedirectUrl") val keywordRedirectUrl: String? = null,
    @JsonName("products") val products: List<Product> = emptyList(),
    @JsonName("sortOptions") val sortOptions: List<SortOption> = emptyList(),
    @JsonName("facets") val refineOptions: List<Facet> = emptyList(),
    @JsonName("pageUrl") val pageUrl: String,
    @JsonName("currentPage") val currentPage: Int,
    @JsonName("pageCount") val pageCount: Int,
    @JsonName("facetGroupClearUrl") val facetGroupClearUrl: Map<String, String> = emptyMap(),
    @JsonName("selectedFacets") val selectedFacets: List<Facet> = emptyList(),
    @JsonName("breadcrumbs") val breadcrumbs: List<Breadcrumbs>? = null
) : Serializable {

    /**
     * Breadcrumbs stay null, not empty, when the key is missing.
     */
    data class Breadcrumbs(
        @JsonName("name") val name: String = ""
    ) : Serializable

    data class SortOption(
        @JsonName("name") val name: String = "",
        @JsonName("url") val url: String = "",
        @JsonName("selected") val selected: Boolean = false
    ) : Serializable

    /**
     * Holds the only mutable field in the response; every other type keeps val properties.
     */
    data class RefineOption(
        @JsonName("name") val name: String = "",
        @JsonName("count") val count: Int = 0,
        @JsonName("url") val url: String = "",
        // must be mutable for selection logic
        @JsonName("selected") var selected: Boolean = false
    ) : Serializable {

        /**
         * Selection changes the instance in place, so a RefineOption shared between lists shows as
         * selected everywhere; because selected is a constructor property, equals and hashCode
         * change too.
         */
        fun markSelected() {
            this.selected = true
        }
    }

    data class Facet(
        @JsonName("name") val name: String = "",
        @JsonName("values") val values: List<RefineOption> = emptyList(),
        @JsonName("type") val type: String = ""
    ) : Serializable

    /**
     * JSON "reviews" holds the rating while "reviewsCount" holds the count; both default to zero
     * when absent.
     */
    data class Product(
        @JsonName("reviewsCount") val reviewCount: Int = 0,
        @JsonName("priceText") val priceText: String? = null,
        @JsonName("wasPriceText") val wasPriceText: String? = null,
        @JsonName("reviews") val reviewRating: Float = 0f,
        @JsonName("multipleColours") val isMultipleColours: Boolean? = null,
        @JsonName("title") val title: String? = null,
        @JsonName("pid") val pid: String? = null,
        @JsonName("thumbImage") val thumbImage: String? = null,
        @JsonName("hOfferCode") val hOfferCode: String? = null,
        @JsonName("tags") val taggstarTags: List<TaggstarTag2>? = null
    ) : Serializable

}
