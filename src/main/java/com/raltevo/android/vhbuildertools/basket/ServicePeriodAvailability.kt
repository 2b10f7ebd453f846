/*
 * Pairs a cart service period with whether it is available; either may be null.
 */
package com.raltevo.android.vhbuildertools.basket

data class ServicePeriodAvailability(
    val servicePeriod: CheckoutCart.ServicePeriod?,
    val available: Boolean?
)
