package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.cartapi.TokenService
import com.raltevo.android.vhbuildertools.config3.AuthEndpointConfig

/**
 * Adds no behaviour beyond CartResponseHelper; service and options are only held for callers.
 */
class CartServiceImpl(
    val service: TokenService,
    val options: AuthEndpointConfig?
) : CartResponseHelper() {
    companion object
}
