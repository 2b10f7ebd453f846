package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.channel.PaymentChannel
import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable
import java.math.BigDecimal

/**
 * An object to add an item to the shopping cart [AddToCartRequest].
 */
data class AddToCartRequest(
    @c("cartId")
    val cartId: String? = null,
    @c("unitPrice")
    val unitPrice: BigDecimal,
    @c("skuProductCode")
    val skuProductCode: String,
    @c("bosOfferCode")
    val bosOfferCode: Int,
    @c("quantity")
    val quantity: Int,
    @c("channel")
    val channel: String = PaymentChannel.MOBILE_APP.value,
    @c("productOptionNo")
    val productOptionNo: String,
    @c("siteId")
    val siteId: String,
    @c("productType")
    val productType: String = "",
) : Serializable
