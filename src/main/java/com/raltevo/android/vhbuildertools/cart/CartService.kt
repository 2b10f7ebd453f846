package com.raltevo.android.vhbuildertools.cart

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
    }
}
