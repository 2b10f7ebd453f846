package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod

/**
 * The app's one cart: CartManager's operations on a single shared instance.
 */
class CartService : CartManager() {
    companion object {
        private val shared by lazy { CartService() }

        @JvmStatic
        val instance: CartService
            get() = shared

        @JvmName("obtainInstance")
        fun getInstance(): CartService = shared

        /** The delivery method the given cart has selected (click and collect, express, nominated, else standard). */
        fun toOrderSummary(cart: CheckoutCart): SelectedDeliveryMethod = shared.deliveryMethodOf(cart)

        /** True when the nominated date is one of the cart's nominated day slots. */
        fun isNominatedDateAvailable(date: String?, slots: List<CheckoutCart.NominatedDaySlot>?): Boolean =
            date != null && slots?.any { it.date == date } == true
    }
}
