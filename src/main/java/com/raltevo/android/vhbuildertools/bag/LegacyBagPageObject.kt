/*
 * Holds one bag line as a serializable value: product name, display price strings, the chosen
 * colour and size with their selectable options, quantity, SKUs, and delivery and stock messages.
 * Equality and hashing are written by hand over the same subset of fields, so two lines that
 * differ only in the left-out fields count as equal.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.model3.TaggstarTag2
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorOptionObject
import java.io.Serializable

/**
 * Many of the fields used by equals and hashCode are var, so changing one while the object is a
 * key in a hash-based collection leaves it filed under its old hash.
 */
data class LegacyBagPageObject(
    val productName: String,
    var imageUrl: String?,
    var price: String,
    val priceFloat: Float,
    var colour: String?,
    var colourOptions: List<SizeColourSelectorOptionObject>,
    var size: String?,
    var sizeOptions: List<SizeColourSelectorOptionObject>,
    var quantity: Int,
    val sku7: String,
    var sku9: String,
    val offerNumber: String?,
    var deliveryCharge: Float = 0f,
    var supplementaryDeliveryPeriod: String?,
    var savingPrice: String? = null,
    var wasPrice: String? = null,
    var isOutOfStock: Boolean = false,
    var brands: List<String>?,
    var directDispatchMessage: String? = null,
    var toFollowMessage: String? = null,
    var productType: String? = null,
    var taggstarTags: List<TaggstarTag2>? = null,
) : Serializable {

    // priceFloat, sku7, offerNumber, deliveryCharge and supplementaryDeliveryPeriod are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another LegacyBagPageObject can match, and a
        // null other fails here because other?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        // This smart cast lets the checks below read the other object's fields, and it cannot fail
        // after the class check.
        other as LegacyBagPageObject

        if (productName != other.productName) return false
        if (imageUrl != other.imageUrl) return false
        if (price != other.price) return false
        if (colour != other.colour) return false
        if (colourOptions != other.colourOptions) return false
        if (size != other.size) return false
        if (sizeOptions != other.sizeOptions) return false
        if (quantity != other.quantity) return false
        if (sku9 != other.sku9) return false
        if (savingPrice != other.savingPrice) return false
        if (wasPrice != other.wasPrice) return false
        if (isOutOfStock != other.isOutOfStock) return false
        if (brands != other.brands) return false
        if (directDispatchMessage != other.directDispatchMessage) return false
        if (toFollowMessage != other.toFollowMessage) return false
        if (productType != other.productType) return false
        if (taggstarTags != other.taggstarTags) return false

        return true
    }

    /**
     * Uses exactly the fields compared in equals, because a field hashed here but not compared
     * there would let equal objects get different hashes.
     */
    override fun hashCode(): Int {
        var result = productName.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, with 0 for a null, so a null
        // imageUrl adds nothing beyond the multiplication.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (colour?.hashCode() ?: 0)
        result = 31 * result + colourOptions.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + sizeOptions.hashCode()
        result = 31 * result + quantity
        result = 31 * result + sku9.hashCode()
        result = 31 * result + (savingPrice?.hashCode() ?: 0)
        result = 31 * result + (wasPrice?.hashCode() ?: 0)
        result = 31 * result + isOutOfStock.hashCode()
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (directDispatchMessage?.hashCode() ?: 0)
        result = 31 * result + (toFollowMessage?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (taggstarTags?.hashCode() ?: 0)
        return result
    }
}
