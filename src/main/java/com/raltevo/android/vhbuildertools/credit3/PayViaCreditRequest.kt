package com.raltevo.android.vhbuildertools.credit3

import com.raltevo.android.vhbuildertools.hp.c
import com.raltevo.android.vhbuildertools.payment.PaymentChannel
import java.io.Serializable
import java.math.BigDecimal

/**
 * amount is a BigDecimal to keep exact money values; channel defaults to the mobile app value
 * unless given.
 */
data class PayViaCreditRequest(
    @c("amount") val amount: BigDecimal,
    @c("cartId") val cartId: String,
    @c("tradingTitle") val tradingTitle: String,
    @c("channel") val channel: String = PaymentChannel.MOBILE_APP.value,
    @c("currency") val currency: String,
    @c("partPaymentIndicator") val partPaymentIndicator: Boolean,
) : Serializable
