package com.raltevo.android.vhbuildertools.digitalauth

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable
import java.math.BigDecimal

data class DigitalAuthRequest(@JsonName("cartId")
                              val cartId: String?,
                              @JsonName("amount")
                              val amount: BigDecimal,
                              @JsonName("networkToken")
                              val networkToken: String,
                              @JsonName("paymentType")
                              val paymentType: String = "GPay",
                              @JsonName("journeyType")
                              val journeyType:String,
                              @JsonName("channel")
                              val channel: String = PaymentChannel.MOBILE_APP.value,
                              @JsonName("accountTradingTitle")
                              var accountTradingTitle: String,
                              @JsonName("billingAddress")
                              var billingAddress: BillingAddress,
                              @JsonName("email")
                              val email: String) : Serializable
