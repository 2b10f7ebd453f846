package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.hp.c
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import java.io.Serializable

/**
 * Serializable, so every nested type held in a field also implements Serializable; otherwise Java
 * serialization of this object would fail at runtime.
 */
data class ProductDetailsObject(
    @c("productNumber") val productNumber: String,
    @c("offerNumber") val offerNumber: String? = null,
    @c("productName") val productName: String? = null,
    @c("description") val description: String? = null,
    @c("baseProductImage") val baseProductImage: ProductImages? = null,
    @c("material") val material: String? = null,
    @c("dimensions") val dimensions: String? = null,
    @c("length") val length: String? = null,
    @c("option") val option: String? = null,
    @c("careInstructions") val careInstructions: String? = null,
    @c("brands") val brands: List<String>? = listOf(),
    @c("technicalSpec") val technicalSpec: String? = null,
    @c("completeTheSet") val completeTheSet: List<String>? = null,
    @c("currencyCode") val currencyCode: String? = null,
    @c("colourOptions") val colourOptions: List<String>? = listOf(),
    @c("colourSizes") val colourSizes: List<String> = listOf(),
    @c("variants") val variants: List<ProductVariant> = listOf(),
    @c("productSpecification") val productSpecification: List<ProductSpecification>? = listOf(),
    @c("pim_base_fields") val pimBaseField: PimBaseField? = null,
    @c("PIMDescription") val PIMDescription: String? = null,
    @c("PIMSpecification") val PIMSpecification: String? = null,
    @c("PIMCareInstructions") val PIMCareInstructions: String? = null,
    @c("pdpSizeGuideStyle")  val pdpSizeGuideStyle: SizeGuideStyle? = null,
    @c("tags") val taggstarTags: List<TaggstarTag2>? = null
) : Serializable {

    // Builds one analytics item for this product; with a null variant, the variant fields fall
    // back to empty strings, a price of 0 and "false" flags.
    fun toTrackingItem(selectedVariant: ProductVariant?): AnalyticsEvent.AnalyticsItem {
        val selectedSize = selectedVariant?.size ?: ""
        val selectedOptionId = selectedVariant?.optionId ?: ""
        // The price comes only from the chosen variant, so tracking without a selection reports
        // 0f.
        val selectedPrice: Float = selectedVariant?.price ?: 0f
        val selectedColour = selectedVariant?.colour ?: ""

        return AnalyticsEvent.AnalyticsItem(
            id = productNumber,
            name = productName ?: "",
            price = selectedPrice,
            brand = brands?.firstOrNull() ?: "",
            variant = selectedSize,
            quantity = 1,
            leadTime = "",
            warehouse =selectedColour,
            onSale = if(selectedVariant?.onSale == true) "true" else "false",
            outOfStock = if(selectedVariant?.outOfStockNotReturning == true) "true" else "false",
            option = selectedOptionId
        )
    }

    // True when the product has at most one variant and at most one colour option, unless that
    // variant is explicitly flagged false for out-of-stock-not-returning.
    fun isSingleVariant() : Boolean {

        if (variants.size > 1) {
            return false
        }

        // A null colour list counts as zero options.
        if ((colourOptions?.size ?: 0) > 1) {
            return false
        }

        // Only a variant explicitly flagged as not out-of-stock-not-returning disqualifies it
        if (variants.isNotEmpty() && variants[0].outOfStockNotReturning == false) {
            return false
        }

        // Also reached with no variants at all, so an empty product counts as single-variant.
        return true
    }

    data class ProductImages(
        @c("heroImage") val heroImage: String? = null,
        @c("altImages") val altImages: List<String> = listOf()
    ) : Serializable {
    }

    // Prices default to 0f, so a missing price cannot be told apart from a zero price.
    data class ProductVariant(
        @c("productVariantCode") val productVariantCode: String? = null,
        @c("sku9") val sku9: String? = null,
        @c("optionId") val optionId: String? = null,
        @c("deliveryCharge") val deliveryCharge: Float = 0f,
        @c("price") val price: Float = 0f,
        @c("wasPrice") val wasPrice: Float = 0f,
        @c("onSale") val onSale: Boolean? = null,
        @c("size") val size: String? = null,
        @c("variantImage") val variantImage: ProductImages? = null,
        @c("colour") val colour: String? = null,
        @c("outOfStockNotReturning") val outOfStockNotReturning: Boolean? = null,
        @c("supplementaryDeliveryPeriod") val supplementaryDeliveryPeriod: String? = null,
        @c("ddMessage") val directDispatchMessage: String? = null,
        @c("tfMessage") val toFollowMessage: String? = null
    ) : Serializable {
    }

    data class ProductSpecification(
        @c("name") val name: String? = null,
        @c("productSpecificationProperties") val productSpecificationProperties: ProductSpecificationProperties? = null
    ) : Serializable {
    }

    data class ProductSpecificationProperties(
        @c("value") val value: String? = null
    ) : Serializable {
    }

    data class PimBaseField (
        @c("family") val family: Family?
    ) : Serializable {

        data class Family (
            @c("code") val code: String?,
            @c("label") val label: String?
        ) : Serializable {
        }
    }
}
