package com.raltevo.android.vhbuildertools.checkoutdelivery

import com.raltevo.android.vhbuildertools.callbacks.ParcelShopCallback
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment

/**
 * The delivery step's callbacks object, which the delivery fragment hands to its option and
 * parcel-shop adapters; their click handlers (cache.CallbackDispatcher kind 26,
 * ParcelShopClickListener) reach the fragment through it.
 */
class CheckoutDeliveryCallbacks(val fragment: CheckoutDeliveryFragment) : ParcelShopCallback
