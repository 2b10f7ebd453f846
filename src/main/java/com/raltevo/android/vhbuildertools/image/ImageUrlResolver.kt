package com.raltevo.android.vhbuildertools.image

/**
 * Turns an image path from the catalogue into a full URL, for the default list profile or for a
 * named image profile.
 */
interface ImageUrlResolver {
    fun resolveUrl(imagePath: String): String

    fun resolveUrlForProfile(imagePath: String, profile: String): String

    companion object {
        fun create(): ImageUrlResolver = ImageUrlBuilderFactory.create()
    }
}
