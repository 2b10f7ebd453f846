package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.callbacks.ActionHandler
import com.raltevo.android.vhbuildertools.cart.CartService

/**
 * Resets the last fetch time and reloads the cart. When nominated delivery is selected in the
 * cart, the nominated delivery speed is updated before the reload.
 */
internal fun PaymentViewModel2.refreshCart() {
    // Zeroing the last fetch time means the next freshness check treats the cart as stale.
    checkoutState.lastFetchTime = 0L
    // If the flag 'nominatedDeliverySelected' from the cart is true then we update
    // BAG getDeliverySpeed API
    val nominatedDeliverySelected = checkoutState.cartLiveData.value?.nominatedDeliveryDetails?.nominatedDeliverySelected ?: false
    // A missing cart or missing nominated details counts as not selected and takes the plain
    // reload path.
    if (!nominatedDeliverySelected) {
        bagLoadingLive.value = true
        CartService.getInstance().loadCart(
            OutOfStockCallback(this), bustServiceCache = true, showLoading = true,
            checkoutCookie = true, checkPromotion = false, reloadStorefrontCustomer = true
        )
    }
    else {
        // The handler's own block does nothing; the update result is handled by the
        // CreditPaymentFragment wrapping it.
        val deliverySpeedCallback = ActionHandler<CartUpdateResponse>(this) {  }
        val cart = checkoutState.cartLiveData.value
        val nominatedDate = cart?.nominatedDeliveryDetails?.nominatedDate
        val nominatedTimeOfDay = cart?.nominatedDeliveryDetails?.nominatedTimeOfDay
        // "NOM" is sent with the cart's nominated date and time of day, either of which may be
        // null.
        val deliverySpeedRequest = DeliverySpeedRequest("NOM", nominatedDate, nominatedTimeOfDay, checkoutState.siteCode)
        checkoutState.updateDeliverySpeed(
            deliverySpeedRequest,
            CreditPaymentFragment(deliverySpeedCallback, this, deliverySpeedRequest))
        // The reload is started right after the update is requested and does not wait for it to
        // finish.
        CartService.getInstance().loadCart(
            OutOfStockCallback(this), bustServiceCache = true, showLoading = true,
            checkoutCookie = true, checkPromotion = false, reloadStorefrontCustomer = true
        )
    }
}
