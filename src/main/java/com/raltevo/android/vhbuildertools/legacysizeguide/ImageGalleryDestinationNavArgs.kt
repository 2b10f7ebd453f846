/*
 * Holds the image gallery's arguments as a value class whose equality, hashing and text output
 * cover all three fields.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

class ImageGalleryDestinationNavArgs {
    val images: ArrayList<String>
    val startIndex: Int
    val reopenBottomSheet: Boolean

    /**
     * The defaults of 0 and false match the defaults declared for the same arguments in
     * ImageGalleryDestination.
     */
    constructor(images: ArrayList<String>, startIndex: Int = 0, reopenBottomSheet: Boolean = false) {
        this.images = images
        this.startIndex = startIndex
        this.reopenBottomSheet = reopenBottomSheet
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageGalleryDestinationNavArgs) return false

        if (this.images != other.images) return false
        if (this.startIndex != other.startIndex) return false
        if (this.reopenBottomSheet != other.reopenBottomSheet) return false

        return true
    }

    /**
     * Combines the fields with the factor 31, and the Int silently overflows; for an images hash
     * h, startIndex 2 and reopenBottomSheet false, the result is (h*31+2)*31+1237.
     */
    override fun hashCode(): Int {
        var result = images.hashCode()
        result = result * 31 + startIndex
        result = result * 31 + reopenBottomSheet.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("ImageGalleryDestinationNavArgs(images=")
            append(images)
            append(", startIndex=")
            append(startIndex)
            append(", reopenBottomSheet=")
            append(reopenBottomSheet)
            append(")")
        }.toString()
    }
}
