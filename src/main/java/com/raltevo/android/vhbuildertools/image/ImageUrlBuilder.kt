/*
 * Turns relative image-server paths into absolute URLs in three ways: under a default listing
 * profile, under a profile the caller names, or under the profile picked from a pixel width. A
 * path that starts with "http" in any letter case is returned unchanged. Each resolver prepends
 * one of two base URLs that are set after construction. The width resolver binary-searches the
 * width-sorted profile list.
 */
package com.raltevo.android.vhbuildertools.image

import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.config5.AppConfig.BuildEnvironmentType.NCFP
import com.raltevo.android.vhbuildertools.config5.AppConfig.BuildEnvironmentType.PROD_BFFPROD
import com.raltevo.android.vhbuildertools.config5.BuildConfig

class ImageUrlBuilder(val screenWidth: Int) : ImageUrlResolver {
    /**
     * Must stay sorted by ascending width for the binary search in buildUrlForWidth. Equal widths
     * are allowed, and for an exact match any one of them may be chosen.
     */
    private val profiles =
        listOf(
            BauProfile("tabletthumbzoom", 77),
            BauProfile("thumb", 103),
            BauProfile("mobile_thumb_x1", 136),
            BauProfile("large", 192),
            BauProfile("mobile_carousel_main_product_x1", 210),
            BauProfile("carousel_main_product", 210),
            BauProfile("mobile_large_x1", 225),
            BauProfile("plp_full_width_1", 267),
            BauProfile("mobile_thumb_x2", 272),
            BauProfile("mobile_quickview_main_product_x1", 290),
            BauProfile("quickview_main_product", 290),
            BauProfile("mobile_product_details_x1", 300),
            BauProfile("plp_full_width_2", 356),
            BauProfile("mobile_thumb_x3", 408),
            BauProfile("huge", 414),
            BauProfile("mobile_huge_x1", 414),
            BauProfile("mobile_carousel_main_product_x2", 420),
            BauProfile("mobile_large_x2", 450),
            BauProfile("main_product", 517),
            BauProfile("mobile_main_product_x1", 517),
            BauProfile("mobile_quickview_main_product_x2", 580),
            BauProfile("mobile_product_details_x2", 600),
            BauProfile("mobile_huge_x2", 828),
            BauProfile("mobile_main_product_x2", 1034),
            BauProfile("mobile_huge_x3", 1241),
            BauProfile("desktopzoom", 1764),
            BauProfile("smartphonezoom", 1764),
            BauProfile("tabletzoom", 1764),
        )

    /**
     * Both bases start empty and are set by the creator after construction. Until then, results
     * begin with a bare slash.
     */
    var imageBase = ""
    var newBaseUrl = ""

    override fun resolveUrl(imagePath: String): String {
        if (imagePath.lowercase().startsWith(prefix = "http")) return imagePath
        val imagePath = imagePath.trim(*charArrayOf())
        val baseUrl =
            if (BuildConfig.isDebugBuild) {
                // Debug builds pointed at PROD_BFFPROD or NCFP use newBaseUrl, as release builds
                // do; any other debug endpoint uses imageBase.
                when (AppConfig.bffEndpoint) {
                    PROD_BFFPROD, NCFP -> newBaseUrl
                    else -> imageBase
                }
            } else {
                newBaseUrl
            }
        val imagePathPrefix =
            if (imagePath.contains(BAU_DEFAULT_PLP) || containsProfileName(imagePath)) {
                SLASH
            } else {
                "$SLASH$BAU_DEFAULT_PLP$SLASH"
            }
        val absolutePath = "$baseUrl$imagePathPrefix$imagePath"

        return absolutePath
    }

    override fun resolveUrlForProfile(imagePath: String, profile: String): String {
        val isAbsoluteUrl = imagePath.lowercase().startsWith(prefix = "http")
        if (isAbsoluteUrl) return imagePath
        val imagePath = imagePath.trim(*charArrayOf())
        val profileSpecificPath =
            if (imagePath.contains(profile) || containsProfileName(imagePath)) {
                "$imageBase$SLASH$imagePath"
            } else {
                "$imageBase/$profile/$imagePath"
            }

        return profileSpecificPath
    }

    /**
     * Builds a fully-qualified image URL for the given image path and target width (in pixels).
     *
     * @param width The target width in pixels.
     * @param imagePath The image path for which the URL will be created.
     * @return The URL for the given image path at the profile chosen for the width.
     */
    fun buildUrlForWidth(width: Int, imagePath: String): String {
        val isAbsoluteUrl = imagePath.lowercase().startsWith(prefix = "http")
        if (isAbsoluteUrl) return imagePath
        val imagePath = imagePath.trim(*charArrayOf())
        val strippedPath =
            if (containsProfileName(imagePath) && imagePath.contains(SLASH)) {
                imagePath.substring(imagePath.indexOf(SLASH) + 1, imagePath.length)
            } else {
                imagePath
            }
        // Take the narrowest profile at least as wide as the target, or the widest profile.
        val index = profiles.binarySearch(comparison = WidthComparator(width))
        val selectedProfile =
            if (index < DEFAULT_INDEX) {
                val insertionPoint = -(index + 1)
                if (insertionPoint < (profiles.size - 1)) {
                    profiles[insertionPoint].name
                } else {
                    profiles.last().name
                }
            } else {
                profiles[index].name
            }
        return "$imageBase/$selectedProfile/$strippedPath"
    }

    internal data class BauProfile(val name: String, val width: Int)

    /**
     * This is a prefix match against every profile name, so "huge/a.jpg" and
     * "mobile_huge_x2/a.jpg" both count.
     */
    private fun containsProfileName(url: String) = profiles.any { profile -> url.startsWith(profile.name) }

    companion object {
        /**
         * Search results below this value mean no profile has exactly the target width.
         */
        private const val DEFAULT_INDEX = 0
        private const val SLASH = "/"
        private const val BAU_DEFAULT_PLP = "plp_full_width_1"
    }
}
