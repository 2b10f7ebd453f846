package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.hp.c
import com.raltevo.android.vhbuildertools.model3.TaggstarTag
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every field is nullable, so a payload that omits a key leaves it null rather than failing.
 * Quantity and the availability flags are var so they can be changed after parsing.
 */
data class ApiCartEntry(
    @field:c("quantity") var quantity: Int?,
    @field:c("unitPrice") val unitPrice: BigDecimal?,
    @field:c("productNo") val productNo: String?,
    @field:c("productOptionNo") val productOptionNo: String?,
    @field:c("bosOfferIntegerValue") val bosOfferIntegerValue: Int?,
    @field:c("expressAvailableItem") var expressAvailableItem: Boolean?,
    @field:c("expressCollectAvailableItem") var expressCollectAvailableItem: Boolean?,
    @field:c("stockStatus") var stockStatus: String?,
    @field:c("delayDays") val delayDays: Int?,
    @field:c("nominatedDayDeliveryAvailable") var nominatedDayDeliveryAvailable: Boolean?,
    @field:c("ddExpressAvailable") var ddExpressAvailable: Boolean?,
    @field:c("hpsAvailable") val hpsAvailable: Boolean?,
    @field:c("productType") val productType: String?,
    @field:c("expressCollectDeliveryDate") val expressCollectDeliveryDate: String?,
    @field:c("tags") val taggstarTags: List<TaggstarTag>?,
) : Serializable {

    /**
     * False when productType is null, since the comparison is plain equality against the enum's
     * string value.
     */
    val isUnlimitedDelivery: Boolean
        get() = productType == ProductType.UNLIMITED_DELIVERY.value()

    /**
     * Same rule as isUnlimitedDelivery: a null or unmatched productType gives false.
     */
    val isFreeGift: Boolean
        get() = productType == ProductType.FREE_GIFT.value()
}
