/*
 * Holds one size or colour choice and is Serializable, so it can be stored or passed as serialized
 * data. Price and was-price default to 0.
 */
package com.raltevo.android.vhbuildertools.productdetail

import java.io.Serializable

data class SizeColourSelectorOptionObject(
    val isOutOfStock: Boolean,
    val displayName: String,
    val thumbnailUrl: String?,
    val isRecommendedSize: Boolean = false,
    val price: Float = 0f,
    val wasPrice: Float = 0f,
) : Serializable {

    // Prices are compared with plain float equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SizeColourSelectorOptionObject

        if (isOutOfStock != other.isOutOfStock) return false
        if (displayName != other.displayName) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (isRecommendedSize != other.isRecommendedSize) return false
        // These are Float comparisons, so 0f equals -0f, and a NaN price makes two separate copies
        // unequal even when every other field matches.
        return price == other.price && wasPrice == other.wasPrice
    }
}
