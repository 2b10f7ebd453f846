/*
 * Receives the result of a promo code add or delete and reports it to BagViewModel through
 * LiveData postValue, so it may be called off the main thread. Errors clear a pending add, log
 * non-network failures and post a PromoCodeErrorEvent. A delete that succeeds clears the stored
 * promo info, and any other success applies the claim code returned in the cart.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.cardtype.AddAction
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

internal class PromoCodeCallback(private val request: PromoCodeRequest, private val viewModel: BagViewModel) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        val isAdd = request.promoCodeAction == AddAction.ADD.value
        // Only a failed add clears the pending promoCodeRequest.
        if (isAdd) viewModel.promoCodeRequest = null
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            ErrorReporter.logNonFatal(
                "shopping_cart_service_error", "Error", Exception(
                    "promoCodeUpdate (Check onShoppingCartResponse for the actual response from service)- error for reference: ($message , $errorCode) , " +
                            "${ErrorReporter.describeDevice()}, request: $request"
                )
            )
        }
        // Network errors skip logging but still reach observers through this event.
        viewModel.stockStatus.postValue(Event(PromoCodeErrorEvent(request, message, errorCode)))
    }

    override fun onSuccess(response: Any?) {
        // The response must be a non-null CheckoutCart, or the cast throws.
        val cart: CheckoutCart = response as CheckoutCart
        if (request.promoCodeAction == AddAction.DELETE.value) {
            CartService.getInstance().promoInfo = null
            viewModel.promoMessage.postValue(Event(request))
        } else {
            // If the cart has no claimCodeName, a success that is not a delete changes nothing.
            cart.claimCodeName?.let {
                viewModel.applyPromoCode(it, request, true, false)
            }
        }
    }
}
