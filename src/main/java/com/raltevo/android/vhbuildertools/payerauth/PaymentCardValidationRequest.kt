package com.raltevo.android.vhbuildertools.payerauth

import com.raltevo.android.vhbuildertools.billing.BillingAddress
import java.io.Serializable
import java.math.BigDecimal

/**
 * The card payment as prepared from the payment form (PaymentViewModel2.preparePaymentCardValidationRequest),
 * kept on the payment session until payer authentication and card authorisation read it. The card
 * number, session id and flex token are filled in later in the flow.
 */
data class PaymentCardValidationRequest(
    val cartId: String?,
    val amount: BigDecimal,
    val expiryMonth: String,
    val expiryYear: String,
    val cardNumber: String,
    val cardToken: String,
    val cardType: String,
    val billingAddress: BillingAddress,
    val email: String,
    val sessionId: String,
    val tradingTitleId: String,
    val flexToken: String,
    val saveCard: Boolean,
    val setAsDefault: Boolean,
    val journeyType: String,
    val bin: String,
    val lastFourDigits: String,
    val nameOnCard: String
) : Serializable
