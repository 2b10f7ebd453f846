/*
 * Issues cart network calls and sends each result through the inherited runServiceCall handling.
 * Most operations wrap their call in a supplier and pass it to safeRequest. syncCart instead runs
 * its work on the IO dispatcher. updateItem turns a missing cart id into a general error on the
 * main dispatcher without touching the network. getCartService builds the service against the
 * mobile gateway base URL.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest
import com.raltevo.android.vhbuildertools.cartapi.CartService
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import okhttp3.ResponseBody
import retrofit2.Call
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartRepository : CartResponseHelper() {
    fun loadCart(
        request: AddToCartRequest,
        shouldSync: Boolean,
        callback: ResultCallback
    ) {
        // shouldSync doubles as the clear-cart-on-data-error flag, so only sync loads clear the
        // cart on a data error.
        safeRequest(JsonRequestSupplier(this, request, true), callback, shouldSync)
    }
    /**
     * Runs a cart call through the shared response handling; the flag is its clear-cart-on-data-error
     * choice.
     */
    fun safeRequest(serviceCall: () -> Any?, callback: ResultCallback, clearCartForDataError: Boolean = false) {
        // The supplier must return a Call of ResponseBody; because of generic erasure, this cast
        // checks nothing at runtime.
        @Suppress("UNCHECKED_CAST")
        runServiceCall(this, serviceCall as () -> Call<ResponseBody>, callback, clearCartForDataError)
    }

    companion object {
        const val DEFAULT_FLAGS2 = 0

        @JvmStatic
        fun getCartService(): CartService {
            // Base URL is assembled from the mobile gateway configuration
            val config = RemoteConfigManager.getInstance().getMobileGatewayConfig(false)
            val baseUrl = "${config?.scheme}://${config?.host}:${config?.port}${config?.path}"
            // The base URL always ends in cart-service/, which Retrofit needs as a trailing slash
            // for relative endpoints.
            return ServiceFactory.create(CartService::class.java, BffErrorHandler.appendSlash(baseUrl) + "cart-service/", true)
        }
    }
fun syncCart(siteId: String, currentCartId: String?, forceRefresh: Boolean, skipSync: Boolean, callback: ResultCallback) {
        // The lambda is invoked with the launched coroutine's scope, so its work starts on IO
        // rather than on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            CartSyncLambda(currentCartId, this@CartRepository, skipSync, callback, siteId, forceRefresh)(this)
        }
    }

    fun updateItem(cartId: String?, request: UpdateCartRequest, callback: ResultCallback) {
        // Null and empty ids both take this path, and the error is delivered on Main.
        if (cartId.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                NotifyGeneralErrorOnUpdateLambda(callback)(this)
            }
        } else {
            safeRequest(CartFetchLambda(this, cartId, request, true, 0), callback)
        }
    }
}
