package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class CartSyncLambda(
    private val cartId: String?,
    private val cartRepository: CartRepository,
    private val checkIfCartIsEmpty: Boolean,
    private val callback: ResultCallback,
    private val siteId: String?,
    private val allowAnonymousUser: Boolean
) {
    /**
     * Blocks the calling thread until the empty-cart check finishes, and its result decides
     * whether a service call is made at all.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val isLoginStateArePresent = runBlocking { CartEmptyCheckLambda().invoke(this) }
        // A fetch runs when a cart id is known or the check returns true; otherwise the caller
        // gets success with no network call.
        if (cartId.isNullOrEmpty().not() || isLoginStateArePresent) {
            cartRepository.runServiceCall(
                cartService = CartFetchLambda(cartRepository, siteId, cartId, allowAnonymousUser),
                resultCallback = CartCallbackWithId(callback, cartId),
                isCartExists = cartId.isNullOrEmpty().not(),
                increaseRequestId = checkIfCartIsEmpty,
                fetchNewCartOnUserChange = true,
                cartId = cartId
            )
        } else {
            // Success is delivered on the main dispatcher in a new scope, so it arrives later and
            // is not tied to the caller's scope.
            CoroutineScope(Dispatchers.Main).launch {
                SuccessCallbackCoroutine(callback).invoke(this)
            }
        }
    }
}
