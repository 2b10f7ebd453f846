/*
 * Handles the cart update that adds or deletes a promo code. Success posts the original request to
 * promoResultLive; the returned CheckoutCart is not used. Errors are logged unless they are
 * network errors. They then go one of two ways: declined errors stop loading and post a payment
 * error tagged CART_PROMO_UPDATE, and all others go to promoErrorLive as a message and code pair.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.d60.AddAction
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

internal class PromoCodeCallback(
        private val request: PromoCodeRequest,
        private val viewModel: PaymentViewModel2) : ResultCallback<CheckoutCart> {

    override fun onSuccess(response: CheckoutCart) {
        // On deletion, CartService's promoInfo is cleared before the event is posted, so observers
        // already see it as null.
        if (request.promoCodeAction == AddAction.DELETE.code) {
            CartService.getInstance().promoInfo = null
            viewModel.promoResultLive.postValue(Event(request))
        } else {
            viewModel.promoResultLive.postValue(Event(request))
        }
    }

    override fun onError(errorCode: Int, message: String) {
        // Unlike the delivery callbacks, only network errors are left unlogged here;
        // TEST_UTIL_FORCE_FAIL is still logged.
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            ErrorReporter.logNonFatal(
                    "shopping_cart_service_error",
                    "Error", Exception("updateCartWithPromoCode - error: ($message , $errorCode) , ${ErrorReporter.describeDevice()} , request: $request"))
        }

        val isDeclinedError = PaymentHelpers.isDeclinedError(errorCode)

        if(isDeclinedError) {
            // Only the declined path clears loading in this callback. The promoErrorLive path
            // leaves the loading state as it is.
            viewModel.loadingLive.postValue(Event(false))
            viewModel.paymentErrorLive.postValue(Event(ApiFailObject(
                    PaymentViewModel2.PaymentStep.CART_PROMO_UPDATE.ordinal, message, errorCode, shouldBackPress = false, isContactOps = true
            )))
        } else {
            viewModel.promoErrorLive.postValue(Event(Pair(message, errorCode)))
        }
    }
}
