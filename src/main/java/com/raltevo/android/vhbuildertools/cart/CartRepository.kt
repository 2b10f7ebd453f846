package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.apierror.BaseModel
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest
import com.raltevo.android.vhbuildertools.cartapi.CartService
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.repository.BaseRemoteCartRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartRepository : BaseRemoteCartRepository() {
    fun loadCart(
        request: AddToCartRequest,
        shouldSync: Boolean,
        callback: ResultCallback<CheckoutCart>
    ) {
        // The flag passed as true and the caller's sync choice are both forwarded to the request
        // wrapper.
        safeRequest(AddToCartLambda(this, request, true), callback, shouldSync)
    }
    fun getCartService(): CartService {
        // Base URL is assembled from the mobile gateway configuration
        val config = RemoteConfigManager.getInstance().getMobileGatewayConfig(false)
        // A null config yields the text "null" in each part rather than failing here.
        val baseUrl = "${config?.scheme}://${config?.host}:${config?.port}${config?.path}"
        return ServiceFactory.create(CartService::class.java, BaseModel.appendSlash(baseUrl) + "cart-service/", true)
    }
fun syncCart(siteId: String, currentCartId: String?, forceRefresh: Boolean, skipSync: Boolean, callback: ResultCallback<CheckoutCart>) {
        // Sync runs on that dispatcher, not Main, so the callback may arrive off the main thread.
        CoroutineScope(com.raltevo.android.vhbuildertools.tz.c.J).launch {
            SyncCartLambda(currentCartId, this@CartRepository, skipSync, callback, siteId, forceRefresh)()
        }
    }

    fun updateItem(cartId: String?, request: UpdateCartRequest, callback: ResultCallback<CheckoutCart>) {
        // Missing or empty ids never reach the network; the missing-id path reports on Main
        // instead.
        if (cartId.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                UpdateItemMissingIdLambda(callback)()
            }
        } else {
            // The trailing zero is passed through unchanged to the update lambda.
            safeRequest(UpdateItemLambda(this, cartId, request, true, 0), callback)
        }
    }
}
