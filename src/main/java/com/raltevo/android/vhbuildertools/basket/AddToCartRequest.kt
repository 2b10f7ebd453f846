package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * An object to add an item to the shopping cart [AddToCartRequest].
 */
data class AddToCartRequest(
    @SerializedName("cartId")
    val cartId: String? = null,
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
    val siteId: String,
    @SerializedName("productType")
    val productType: String = "",
) : Serializable
