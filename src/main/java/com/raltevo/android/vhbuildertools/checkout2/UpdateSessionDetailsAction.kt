/*
 * Sends a session-details update for the current cart and reports the result to a
 * SessionDetailsCallback. With no cached cart it fails at once with NO_CART_OBJECT and reports the
 * exception. In a mock environment it saves the cart locally and dispatches success on the main
 * thread. Otherwise it needs a cart id to call the remote repository, and without one it
 * dispatches a general error.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.basket.SessionDetailsRequest
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.cart.CartSuccessDispatch
import com.raltevo.android.vhbuildertools.cart.CartUpdateCallback
import com.raltevo.android.vhbuildertools.cart.GeneralErrorReporter
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.requests.RequestLambda
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdateSessionDetailsAction(
    private val request: SessionDetailsRequest,
    private val viewModel: PaymentViewModel2
) {
    suspend operator fun invoke() {
        val cartService = CartService.getInstance()
        val callback =
            SessionDetailsCallback(viewModel, request)
        val cartObj = cartService.cartLiveData.value
        if (cartObj == null) {
            val errCode = ErrorCode.NO_CART_OBJECT
            // The callback is told first, and only then is the missing cart logged and reported
            // under the shopping cart error key.
            callback.onError(errCode.code, errCode.message)
            AppLogger.log("Trying to update session details but cartObject does not exist")
            ErrorReporter.reportException(
                Exception("Trying to update session details but cartObject does not exist"),
                "shopping_cart_service_error"
            )
        } else {
            val remoteCartRepository = cartService.remoteCartRepository
            if (CartResponseHelper.isMockEnvironment()) {
                // The cached cart is saved unchanged and returned as the success value, so the
                // request is not sent in mock mode.
                cartService.saveCart(cartObj)
                CoroutineScope(Dispatchers.Main).launch {
                    CartSuccessDispatch(callback, cartObj).invoke()
                }
            } else {
                val cartId = cartService.getCartId()
                // CartUpdateCallback pairs the session callback with the cart service and is used
                // on both the remote path and the missing-id path.
                val cartUpdateCallback = CartUpdateCallback(cartService, callback)
                // Both a null id and an empty id take the error path.
                if (!cartId.isNullOrEmpty()) {
                    remoteCartRepository.callServiceWithEvent(
                        RequestLambda(remoteCartRepository, cartId, request, 4),
                        cartUpdateCallback,
                        updateLocallyIfNotAllowed = true,
                    )
                } else {
                    // No cart id to send the request with
                    CoroutineScope(Dispatchers.Main).launch {
                        GeneralErrorReporter(cartUpdateCallback).invoke()
                    }
                }
            }
        }
    }
}
