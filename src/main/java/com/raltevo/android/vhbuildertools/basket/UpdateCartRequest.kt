/*
 * Request body describing one cart line update: SKU product code, offer code, option number,
 * quantity and unit price, together with the channel and site ID.
 */
package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * BigDecimal keeps the unit price exact, and channel defaults to the mobile app value.
 */
data class UpdateCartRequest(
    @SerializedName("unitPrice")
    val unitPrice: BigDecimal,
    @SerializedName("skuProductCode")
    val skuProductCode: String,
    @SerializedName("bosOfferCode")
    val bosOfferCode: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("channel")
    val channel: String = PaymentChannel.MOBILE_APP.value,
    @SerializedName("productOptionNo")
    val productOptionNo: String,
    @SerializedName("siteId")
    val siteId: String
) : Serializable
