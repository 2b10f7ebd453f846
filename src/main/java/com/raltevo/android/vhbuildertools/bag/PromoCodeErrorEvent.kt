/*
 * Pairs a promo code request with the error message and code it produced.
 */
package com.raltevo.android.vhbuildertools.bag

import java.io.Serializable

import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest

data class PromoCodeErrorEvent(
    val request: PromoCodeRequest,
    val message: String,
    val code: Int
) : Serializable
