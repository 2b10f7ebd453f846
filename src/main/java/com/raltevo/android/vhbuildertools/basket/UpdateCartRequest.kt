package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Request to update a cart line, with a BigDecimal unit price so no binary rounding creeps in;
 * channel defaults to the mobile app value, every other field must be given.
 */
data class UpdateCartRequest(
    @JsonName("unitPrice")
    val unitPrice: BigDecimal,
    @JsonName("skuProductCode")
    val skuProductCode: String,
    @JsonName("bosOfferCode")
    val bosOfferCode: Int,
    @JsonName("quantity")
    val quantity: Int,
    @JsonName("channel")
    val channel: String = PaymentChannel.MOBILE_APP.value,
    @JsonName("productOptionNo")
    val productOptionNo: String,
    @JsonName("siteId")
    val siteId: String
) : Serializable
