/*
 * Models a product-detail response that Gson fills from the serialized names, with nested image,
 * variant, specification and PIM family types, all Serializable. The outer class turns an optional
 * chosen variant into an analytics purchase item and derives availability from its variant list.
 * Both isUnavailable and isSingleVariant read each variant's outOfStockNotReturning flag, where
 * null is treated differently from false, so changing how that flag is sent changes both answers.
 */
package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import java.io.Serializable

/**
 * productNumber is the one constructor parameter with neither a default nor a nullable type, so
 * Kotlin callers must always supply it; it becomes the analytics item's id.
 */
data class ProductDetailsObject(
    @SerializedName("productNumber") val productNumber: String,
    @SerializedName("offerNumber") val offerNumber: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("baseProductImage") val baseProductImage: ProductImages? = null,
    @SerializedName("material") val material: String? = null,
    @SerializedName("dimensions") val dimensions: String? = null,
    @SerializedName("length") val length: String? = null,
    @SerializedName("option") val option: String? = null,
    @SerializedName("careInstructions") val careInstructions: String? = null,
    @SerializedName("brands") val brands: List<String>? = listOf(),
    @SerializedName("technicalSpec") val technicalSpec: String? = null,
    @SerializedName("completeTheSet") val completeTheSet: List<String>? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null,
    @SerializedName("colourOptions") val colourOptions: List<String>? = listOf(),
    @SerializedName("colourSizes") val colourSizes: List<String> = listOf(),
    @SerializedName("variants") val variants: List<ProductVariant> = listOf(),
    @SerializedName("productSpecification") val productSpecification: List<ProductSpecification>? = listOf(),
    @SerializedName("pim_base_fields") val pimBaseField: PimBaseField? = null,
    @SerializedName("PIMDescription") val PIMDescription: String? = null,
    @SerializedName("PIMSpecification") val PIMSpecification: String? = null,
    @SerializedName("PIMCareInstructions") val PIMCareInstructions: String? = null,
    @SerializedName("pdpSizeGuideStyle")  val pdpSizeGuideStyle: SizeGuideStyle? = null,
    @SerializedName("tags") val taggstarTags: List<TaggstarTag2>? = null
) : Serializable {

    /** The composition text of the product (the legacy page lists it with the details). */
    @SerializedName("composition") val composition: String? = null

    /** The PIM family code of the product (null when it has no PIM fields). */
    val family: String? get() = pimBaseField?.family?.code

    // Builds one purchase item with quantity fixed at 1, an empty category and the first brand, or
    // empty text when brands is null or empty. With a null variant the size, option and colour are
    // empty, the price is 0 and both flags come out "false".
    fun toTrackingItem(selectedVariant: ProductVariant?): AnalyticsEvent.PurchaseItem {
        val selectedSize = selectedVariant?.size ?: ""
        val selectedOptionId = selectedVariant?.optionId ?: ""
        val selectedPrice: Float = selectedVariant?.price ?: 0f
        val selectedColour = selectedVariant?.colour ?: ""

        // The flags are sent as the strings "true" or "false". isOnSale is "true" only when onSale
        // is exactly true, while inStock is "true" whenever a variant is given and its flag is not
        // true. For example, a variant with both flags null gives isOnSale "false" but inStock
        // "true".
        return AnalyticsEvent.PurchaseItem(
            id = productNumber,
            name = productName ?: "",
            price = selectedPrice,
            brand = brands?.firstOrNull() ?: "",
            variant = selectedSize,
            quantity = 1,
            category = "",
            colour =selectedColour,
            isOnSale = if(selectedVariant?.onSale == true) "true" else "false",
            inStock = if(selectedVariant != null && selectedVariant.outOfStockNotReturning != true) "true" else "false",
            optionNumber = selectedOptionId
        )
    }

    /** The product with this offer as an analytics item (the product page's view event). */
    fun toAnalyticsProduct(selectedVariant: ProductVariant?): AnalyticsEvent.PurchaseItem = toTrackingItem(selectedVariant)

    // True when the product has variants and every one is out of stock and not returning.
    val isUnavailable: Boolean
        get() = variants.isNotEmpty() && variants.all { it.outOfStockNotReturning == true }

    // Returns true only when there is at most one variant, at most one colour option, and no lone
    // variant flagged false. For example, no variants with null colourOptions gives true, and one
    // variant whose flag is null gives true. One variant whose flag is false gives false.
    fun isSingleVariant() : Boolean {

        if (variants.size > 1) {
            return false
        }

        // A null colourOptions counts as zero options here, so it never blocks the single-variant
        // result.
        if ((colourOptions?.size ?: 0) > 1) {
            return false
        }

        // Only a variant explicitly flagged as not out-of-stock-not-returning disqualifies it
        if (variants.isNotEmpty() && variants[0].outOfStockNotReturning == false) {
            return false
        }

        return true
    }

    // Holds a hero image plus alternates. altImages defaults to an empty list rather than null, so
    // readers can iterate it without a null check.
    data class ProductImages(
        @SerializedName("heroImage") val heroImage: String? = null,
        @SerializedName("altImages") val altImages: List<String> = listOf()
    ) : Serializable {
    }

    // One purchasable size or colour of the product. The numeric fields default to 0f, so a
    // missing price reaches analytics as 0. isOutOfStock, sku and outOfStock are read-only views
    // of other fields and store nothing of their own.
    data class ProductVariant(
        @SerializedName("productVariantCode") val productVariantCode: String? = null,
        @SerializedName("sku9") val sku9: String? = null,
        @SerializedName("optionId") val optionId: String? = null,
        @SerializedName("deliveryCharge") val deliveryCharge: Float = 0f,
        @SerializedName("price") val price: Float = 0f,
        @SerializedName("wasPrice") val wasPrice: Float = 0f,
        @SerializedName("onSale") val onSale: Boolean? = null,
        @SerializedName("size") val size: String? = null,
        @SerializedName("variantImage") val variantImage: ProductImages? = null,
        @SerializedName("colour") val colour: String? = null,
        @SerializedName("outOfStockNotReturning") val outOfStockNotReturning: Boolean? = null,
        @SerializedName("supplementaryDeliveryPeriod") val supplementaryDeliveryPeriod: String? = null,
        @SerializedName("ddMessage") val directDispatchMessage: String? = null,
        @SerializedName("tfMessage") val toFollowMessage: String? = null
    ) : Serializable {
        /** The delivery charge text of the variant, when the service sends one. */
        @SerializedName("deliveryChargeMessage") val deliveryChargeMessage: String? = null

        /** True when the variant is out of stock for good (null: not known). */
        val isOutOfStock: Boolean? get() = outOfStockNotReturning

        /** The variant's sku7 (productVariantCode), as the cart takes it. */
        val sku: String? get() = productVariantCode

        /** Same as isOutOfStock (the fit advice screen's name for it). */
        val outOfStock: Boolean? get() = outOfStockNotReturning
    }

    // Pairs a specification name with a nested properties object that carries the value. Either
    // part may be null, so readers must check both levels.
    data class ProductSpecification(
        @SerializedName("name") val name: String? = null,
        @SerializedName("productSpecificationProperties") val productSpecificationProperties: ProductSpecificationProperties? = null
    ) : Serializable {
    }

    data class ProductSpecificationProperties(
        @SerializedName("value") val value: String? = null
    ) : Serializable {
    }

    // Wraps the PIM family that the outer family property reads. A null at any level, whether the
    // wrapper, the family or its code, makes that property null.
    data class PimBaseField (
        @SerializedName("family") val family: Family?
    ) : Serializable {

        data class Family (
            @SerializedName("code") val code: String?,
            @SerializedName("label") val label: String?
        ) : Serializable {
        }
    }
}
