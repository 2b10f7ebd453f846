/*
 * Models influencer content that Gson builds from JSON: titles, a blurb, named assets, product
 * strings, carousel image strings, quotes and a quote spacing number. All of them are nullable and
 * Serializable.
 */
package com.raltevo.android.vhbuildertools.model3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key blurb maps to the assetsBlurb property, so code and JSON use different names for
 * this field.
 */
data class InfluencerObject(
    @SerializedName("title")
    val title: String?,
    @SerializedName("assetsTitle")
    val assetsTitle: String?,
    @SerializedName("blurb")
    val assetsBlurb: String?,
    @SerializedName("assets")
    val assets: List<InfluencerAsset>?,
    @SerializedName("products")
    val products: List<String>?,
    @SerializedName("plpCarouselImages")
    val plpCarouselImages: List<String>?,
    @SerializedName("quoteSpacing")
    val quoteSpacing: Int?,
    @SerializedName("quotes")
    val quotes: List<Quote>?,
) : Serializable {
    data class Quote(
        @SerializedName("text")
        val text: String?,
        @SerializedName("image")
        val image: String?
    ) : Serializable {
    }

    /**
     * Each asset is a free pair of name and value strings.
     */
    data class InfluencerAsset(
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String?,
    ) : Serializable
}
