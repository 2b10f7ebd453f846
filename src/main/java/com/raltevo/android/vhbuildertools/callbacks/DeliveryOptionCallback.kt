package com.raltevo.android.vhbuildertools.callbacks

/**
 * What checkoutdelivery.DeliveryOptionsAdapter calls back on when an option or its day picker is
 * tapped; the checkout's delivery step hands it a checkout.CheckoutRecyclerHolder (its fragment
 * and the options list).
 */
interface DeliveryOptionCallback
