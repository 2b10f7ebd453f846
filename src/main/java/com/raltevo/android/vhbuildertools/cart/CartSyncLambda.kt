/*
 * Decides whether a cart fetch is made at all. When a cart id is present or the empty-cart check
 * returns true, a CartFetchLambda request goes through cartRepository.safeRequest with the
 * id-aware callback. Otherwise the success path runs on the main dispatcher without any service
 * call.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CartSyncLambda(
    private val cartId: String?,
    private val cartRepository: CartRepository,
    private val checkIfCartIsEmpty: Boolean,
    private val callback: ResultCallback,
    private val siteId: String?,
    private val allowAnonymousUser: Boolean
) {
    /**
     * Suspends until the empty-cart check finishes, and its result decides
     * whether a service call is made at all.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val isLoginStateArePresent = CartEmptyCheckLambda().invoke()
        // Example: a null or empty cartId with a false check result takes the else branch.
        if (cartId.isNullOrEmpty().not() || isLoginStateArePresent) {
            cartRepository.safeRequest(
                CartFetchLambda(cartRepository, siteId, cartId, allowAnonymousUser, 1),
                CartCallbackWithId(callback, cartId),
                cartId.isNullOrEmpty().not()
            )
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                successCallbackCoroutine(callback)
            }
        }
    }
}
