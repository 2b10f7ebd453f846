/*
 * Holds one basket line that Gson reads from JSON by the serialized names. It adds two derived
 * flags that compare the product type string with ProductType values.
 */
package com.raltevo.android.vhbuildertools.basket

import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.model3.TaggstarTag2
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every field is nullable, so a missing JSON key leaves null instead of failing. The var fields
 * can be changed after parsing, and only standardAvailableItem has a default.
 */
data class ApiCartEntry(
    @field:SerializedName("quantity") var quantity: Int?,
    @field:SerializedName("unitPrice") val unitPrice: BigDecimal?,
    @field:SerializedName("productNo") val productNo: String?,
    @field:SerializedName("productOptionNo") val productOptionNo: String?,
    @field:SerializedName("bosOfferIntegerValue") val bosOfferIntegerValue: Int?,
    @field:SerializedName("expressAvailableItem") var expressAvailableItem: Boolean?,
    @field:SerializedName("expressCollectAvailableItem") var expressCollectAvailableItem: Boolean?,
    @field:SerializedName("stockStatus") var stockStatus: String?,
    @field:SerializedName("delayDays") val delayDays: Int?,
    @field:SerializedName("nominatedDayDeliveryAvailable") var nominatedDayDeliveryAvailable: Boolean?,
    @field:SerializedName("ddExpressAvailable") var ddExpressAvailable: Boolean?,
    @field:SerializedName("hpsAvailable") val hpsAvailable: Boolean?,
    @field:SerializedName("productType") val productType: String?,
    @field:SerializedName("expressCollectDeliveryDate") val expressCollectDeliveryDate: String?,
    @field:SerializedName("tags") val taggstarTags: List<TaggstarTag2>?,
    @field:SerializedName("standardAvailableItem") var standardAvailableItem: Boolean? = null,
) : Serializable {

    /**
     * Getter-only with no backing field, so it is computed from productType on each read and is
     * never written out as a JSON field.
     */
    val isUnlimitedDelivery: Boolean
        get() = productType == ProductType.UNLIMITED_DELIVERY.value

    /**
     * Works like isUnlimitedDelivery, so a null or unmatched productType gives false.
     */
    val isFreeGift: Boolean
        get() = productType == ProductType.FREE_GIFT.value
}
