/*
 * Applies a promo code request for the bag. Empty codes are settled locally through the view
 * model's LiveData, and every other request goes to the shared CartService. The result of that
 * service call is handed to a PromoCodeCallback built with the same request and view model.
 */
package com.raltevo.android.vhbuildertools.bag

import android.content.Context
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.cardtype.AddAction
import com.raltevo.android.vhbuildertools.resources3.StringResources
import kotlinx.coroutines.delay

class PromoCodeLambda(
    private val request: PromoCodeRequest,
    private val viewModel: BagViewModel,
    private val context: Context
) {

    suspend operator fun invoke() {
        // Adding an empty code is reported as invalid after a short delay
        if (request.promoCodeAction == AddAction.ADD.value && request.claimCodeName.isEmpty()) {
            delay(500)
            // Clears the view model's pending request before posting the error event, so it no
            // longer holds the rejected request.
            viewModel.promoCodeRequest = null
            viewModel.stockStatus.postValue(
                Event(
                    PromoCodeErrorEvent(
                        request,
                        context.getString(StringResources.cart_service_error_promo_invalid),
                        600
                    )
                )
            )
            return
        }

        if (request.promoCodeAction == AddAction.DELETE.value && request.claimCodeName.isEmpty()) {
            // Removing an empty code needs no service call, so posting false simply ends the
            // processing state.
            viewModel.processingState.postValue(Event(false))
            return
        }

        CartService.getInstance().let { cartService ->
            cartService.updatePromoCode(request, PromoCodeCallback(request, viewModel))
        }
    }
}
