package com.raltevo.android.vhbuildertools.callbacks

/**
 * Who a parcel shop list (checkoutdelivery.ParcelShopListAdapter) reports to: the delivery step's
 * callbacks object, through which ParcelShopClickListener reaches the delivery fragment.
 */
interface ParcelShopCallback
