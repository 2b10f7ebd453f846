package com.raltevo.android.vhbuildertools.checkoutcallbacks

/**
 * Marker for the object the order confirmation list hands its parcel-shop map and navigation
 * taps to (checkout.OrderConfirmationParcelShopConfig carries the confirmation fragment).
 */
interface ParcelShopMapConfig
