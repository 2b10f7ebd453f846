/*
 * Builds card field data from the auth request and card details and hands it, with the flex key,
 * to the tokenizing calls, routing results into a TokenizeCardCallback for PaymentViewModel2. In a
 * mock environment no card data is sent, and the callback's success path runs on the main
 * dispatcher instead. A thrown FlexException or IllegalArgumentException is reported to the same
 * callback through JwtHelper.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.selmezo.flex.android.FlexException
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationRequest
import com.raltevo.android.vhbuildertools.payment.FlexErrorHandler
import com.raltevo.android.vhbuildertools.payment.JwtHelper
import com.raltevo.android.vhbuildertools.payment.SuccessCallbackSuspend
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.session.CardTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TokenizeCardCoroutine(
    private val flexKey: String,
    private val isNewCard: Boolean,
    private val cardNumber: String,
    private val authRequest: PayerAuthValidationRequest,
    private val cvv: String,
    private val owner: PaymentViewModel2
) {

    suspend fun execute() {
        val psKey = flexKey
        // A stored card sends no number, so only expiry and security code go into the card data.
        val cardNum = if (isNewCard) cardNumber else null
        val expYear: String = authRequest.expiryYear
        // Single-digit months are zero-padded, so "3" becomes "03"; an empty month becomes "0".
        val expMonth: String = authRequest.expiryMonth.let {
            if (it.length <= 1) { "0$it" } else it
        }
        val cvv = cvv

        CardTypes.load()

        if (CartResponseHelper.isMockEnvironment()) {
            val successCallback = TokenizeCardCallback(
                owner,
                isNewCard,
            )
            // The wrapped callback runs in a new Main-dispatcher scope that is not tied to the
            // view model's lifetime.
            CoroutineScope(Dispatchers.Main).launch {
                SuccessCallbackSuspend(successCallback).invoke()
            }
        } else {
            val cardData: Map<String, String> = HashMap<String, String>().apply {
                cardNum?.let {
                    this["paymentInformation.card.number"] = cardNum
                }
                this["paymentInformation.card.expirationYear"] = expYear
                this["paymentInformation.card.expirationMonth"] = expMonth
                this["paymentInformation.card.securityCode"] = cvv
            }
            val successCallback = TokenizeCardCallback(
                owner,
                isNewCard,
            )
            try {
                // Tokenize card
                com.raltevo.android.vhbuildertools.ke.a(psKey)
                    .let {
                        com.raltevo.android.vhbuildertools.ke.b(com.raltevo.android.vhbuildertools.ke.e())
                            .a(
                                it,
                                cardData,
                                FlexErrorHandler(
                                    successCallback
                                )
                            )
                    }
            } catch (e: FlexException) {
                // Both exception types take the same report path, passing the exception message.
                JwtHelper.reportError(successCallback, e.message)
            } catch (e: IllegalArgumentException) {
                JwtHelper.reportError(successCallback, e.message)
            }
        }
    }
}
