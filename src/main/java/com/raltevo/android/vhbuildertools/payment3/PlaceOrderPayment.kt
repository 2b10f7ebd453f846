/*
 * Holds the requests and responses of one order's payment steps (card payer authentication,
 * pay-via-credit and digital authentication) as a single Serializable value.
 */
package com.raltevo.android.vhbuildertools.payment3

import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthResponse
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationResponse
import java.io.Serializable

/**
 * Every field defaults to null, so callers fill only the steps in use. The card fields and
 * digitalAuthResponse are var and can be set later.
 */
data class PlaceOrderPayment(
    var cardAuthRequest: PayerAuthValidationRequest? = null,
    var cardAuthResponse: PayerAuthValidationResponse? = null,
    val payViaCreditRequest: PayViaCreditRequest? = null,
    val creditDisplayBrandName: String? = null,
    val digitalAuthRequest: DigitalAuthRequest? = null,
    var digitalAuthResponse: DigitalAuthResponse? = null
) : Serializable
