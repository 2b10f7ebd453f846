package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * The blurb key fills assetsBlurb, so the key and the name differ. Every list may be null, not
 * just empty.
 */
data class InfluencerObject(
    @c("title")
    val title: String?,
    @c("assetsTitle")
    val assetsTitle: String?,
    @c("blurb")
    val assetsBlurb: String?,
    @c("assets")
    val assets: List<InfluencerAsset>?,
    @c("products")
    val products: List<String>?,
    @c("plpCarouselImages")
    val plpCarouselImages: List<String>?,
    @c("quoteSpacing")
    val quoteSpacing: Int?,
    @c("quotes")
    val quotes: List<Quote>?,
) : Serializable {
    /**
     * Both fields are nullable, so a quote may have text, an image, neither or both.
     */
    data class Quote(
        @c("text")
        val text: String?,
        @c("image")
        val image: String?
    ) : Serializable {
    }

    data class InfluencerAsset(
        @c("name")
        val name: String?,
        @c("value")
        val value: String?,
    ) : Serializable
}
