/*
 * Starts a pay-via-credit call and handles its result. In a mock environment the result comes from
 * creditServiceCall, which is driven by the view model's credit flag. Otherwise
 * payViaCredit(request) goes through callCreditService. Both paths report to the same callback.
 * The callback unlocks credit on either outcome. On success it stores the credit request in the
 * payment session and signals a credit retry; on error it hands off to handlePaymentError with the
 * PAY_VIA_CREDIT step.
 */
package com.raltevo.android.vhbuildertools.checkout2

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.errormapping.CheckoutServices
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.payment3.PlaceOrderPayment
import com.raltevo.android.vhbuildertools.resources3.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication

class CreditCallLambda(private val request: PayViaCreditRequest, private val viewModel: PaymentViewModel2, private val accountTradingTitle: String) {
    fun invoke() {
        CheckoutServices.cartResponseHelper.apply {
            val creditFlag = viewModel.creditFlag
            // In the mock branch the request itself is not passed, and the coroutine runs in a new
            // Main-dispatcher scope rather than the view model's.
            if (CartResponseHelper.isMockEnvironment()) {
                CoroutineScope(Dispatchers.Main).launch {
                    creditServiceCall(creditFlag, callback)
                }
            } else {
                // The request is wrapped in a lambda so callCreditService decides when to send it,
                // and the two strings are its logging keys.
                callCreditService({ payViaCredit(request) }, callback, "credit_call", "credit_wrapper_service_error")
            }
        }
    }

    /**
     * This is created at construction, so it already exists when invoke passes it to either
     * branch.
     */
    val callback = object : ResultCallback {
        override fun onSuccess(response: Any) {
            // Any response other than a CheckoutResponse throws IllegalArgumentException here,
            // before credit is unlocked.
            require(response is CheckoutResponse)
            viewModel.creditLocked = false
            val session = viewModel.paymentSession
            // An empty brand prefix falls back to the app's generic credit payment string.
            val creditPrefix = BrandHelper.getCreditPrefix(accountTradingTitle).ifEmpty {
                MainApplication.getApplication().getString(StringResources.payment_credit)
            }
            // Card and digital auth requests and responses are carried over from the previous
            // payment, or stay null if there was none, while the credit request and prefix are
            // replaced.
            session.placeOrderPayment =
                PlaceOrderPayment(
                    session.placeOrderPayment?.cardAuthRequest,
                    session.placeOrderPayment?.cardAuthResponse,
                    request,
                    creditPrefix,
                    session.placeOrderPayment?.digitalAuthRequest,
                    session.placeOrderPayment?.digitalAuthResponse,
                )
            viewModel.loadingLive.value = Event(false)
            viewModel.creditRetryLive.value = Event(true)
            // Loading is cleared right away and again one second later on the view model's scope.
            viewModel.viewModelScope.launch {
                delay(1000L)
                viewModel.loadingLive.value = Event(false)
            }
        }

        override fun onError(errorCode: Int, message: String) {
            viewModel.creditLocked = false
            if (errorCode != ErrorCode.NETWORK_ERROR.code) {
                ErrorReporter.logNonFatal(
                    "credit_wrapper_service_error",
                    "Error",
                    Exception("cwPayViaCredit - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , request: $request"),
                )
            }
            viewModel.handlePaymentError(PaymentViewModel2.PaymentStep.PAY_VIA_CREDIT, message, errorCode)
            // Loading is cleared in a coroutine launched after handlePaymentError has been called.
            viewModel.viewModelScope.launch {
                delay(0L)
                viewModel.loadingLive.value = Event(false)
            }
        }
    }
}
