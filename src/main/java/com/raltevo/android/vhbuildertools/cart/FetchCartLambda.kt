/*
 * Requests a merge of the current cart for the manager's site and routes the outcome to
 * CartManager through a CartUpdateCallback. The site code and the cart id are both read from the
 * manager when invoked. With no cart id, the general error goes to that same callback on Main, so
 * CartManager's error handling runs on both paths.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.MergeCartRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FetchCartLambda(
    private val cartManager: CartManager,
    private val callback: ResultCallback?,
    private val needFetchProducts: Boolean
) {
    suspend operator fun invoke() {
        val mergeCartRequest = MergeCartRequest(
            siteId = cartManager.siteCode
        )
        val manager = cartManager
        val repository = manager.remoteCartRepository
        val cartId = manager.getCartId()
        // needFetchProducts becomes the refresh flag that onCartLoaded receives on success.
        val cartCallback = CartUpdateCallback(cartManager, callback, needFetchProducts)
        if (cartId.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                NotifyGeneralErrorLambda(cartCallback)(this)
            }
        } else {
            // The merge call (dateofbirthsupport.ActionHandler kind 3, which stays out of the build).
            repository.safeRequest({
                // The call is built inside the supplier, so getCartService and its config lookup
                // run only when safeRequest invokes it.
                CartRepository.getCartService().mergeCart(cartId, mergeCartRequest, true, "application/json;version=2", "application/json")
            }, cartCallback)
        }
    }
}
