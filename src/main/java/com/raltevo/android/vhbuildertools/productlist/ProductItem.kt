/*
 * Holds the display and analytics data for one product tile, and getItemType reports its type for
 * mixed lists. Equality rests entirely on hashCode, which folds the fields together with the
 * multiplier 31. The mutable wishlist, rating and review fields are part of that hash, so changing
 * them changes both the hash and equality.
 */
package com.raltevo.android.vhbuildertools.productlist

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.carousel2.ItemTyped
import com.raltevo.android.vhbuildertools.util.hashBooleanField
import com.raltevo.android.vhbuildertools.util.hashFloatField
import com.raltevo.android.vhbuildertools.util.hashIntField
import com.raltevo.android.vhbuildertools.util.hashStringField
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.core.compat.TaggstarTag

class ProductItem(
    val imageUrl: String,
    val name: String,
    val displayPrice: String,
    val price: Float,
    val sku: String,
    val offerNumber: String?,
    val wasPrice: String?,
    val savingPrice: String?,
    var isInWishlist: Boolean,
    var ratings: Float,
    var reviewCount: Int,
    var isMultipleColours: Boolean,
    val positionForAnalytics: Int? = null,
    val productVariantCode: String? = null,
    val type: Int = 1,
    val tag: TaggstarTag? = null,
) : ItemTyped, Serializable {
    override fun getItemType(): Int = type

    /**
     * Two items are equal exactly when their hash codes match, so items whose different fields
     * happen to hash alike also compare equal.
     */
    override fun equals(o: Any?): Boolean {
        return o is ProductItem && o.hashCode() == hashCode()
    }

    /**
     * price, offerNumber, productVariantCode and tag are left out of the hash, so two items that
     * differ only in those fields compare equal.
     */
    override fun hashCode(): Int {
        var result = imageUrl.hashCode() * prime
        result = hashStringField(result, prime, name)
        result = hashStringField(result, prime, displayPrice)
        result = hashStringField(result, prime, sku)
        result = (result + (wasPrice?.hashCode() ?: 0)) * prime
        result = (result + (savingPrice?.hashCode() ?: 0)) * prime
        result = hashBooleanField(result, prime, isInWishlist)
        result = hashFloatField(result, prime, ratings)
        result = hashIntField(reviewCount, result, prime)
        result = hashBooleanField(result, prime, isMultipleColours)
        // The item type is added after the final multiply instead of being folded in with prime
        // like the other fields.
        return (result + (positionForAnalytics?.hashCode() ?: 0)) * prime + getItemType()
    }

    /**
     * Only sku, name and price are passed to analytics.
     */
    fun toTrackingItem() = AnalyticsEvent.ProductItem(sku, name, price = price)

    companion object {
        private const val prime = 31
    }
}
