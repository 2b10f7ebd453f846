package com.raltevo.android.vhbuildertools.image

/**
 * Turns an image path from the catalogue into a full URL, for the default list profile or for a
 * named image profile.
 */
interface ImageUrlResolver {
    fun resolveUrl(imagePath: String): String

    fun resolveUrlForProfile(imagePath: String, profile: String): String

    /** The URL of a product gallery image (the default profile). */
    fun galleryImageUrl(imagePath: String): String = resolveUrl(imagePath)

    companion object {
        fun create(): ImageUrlResolver = ImageUrlBuilderFactory.create()
    }
}
