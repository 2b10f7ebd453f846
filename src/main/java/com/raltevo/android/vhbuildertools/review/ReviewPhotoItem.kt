package com.raltevo.android.vhbuildertools.review

/**
 * One entry of the write-review photo list: the add-photo tile or a chosen photo, told apart by
 * itemType. Two items are equal when both type and key match.
 */
data class ReviewPhotoItem(@JvmField val itemType: Int, @JvmField val key: String) {
    companion object {
        const val addPhotoType = 0
        const val photoType = 1
    }
}

/**
 * The add-photo tile, removed from the list once it is full.
 */
@JvmField
val AddPhotoItem = ReviewPhotoItem(ReviewPhotoItem.addPhotoType, "add_photo")
