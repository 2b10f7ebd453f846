package com.raltevo.android.vhbuildertools.checkout

/**
 * The checkout service, on the default Retrofit (DI id 43).
 */
interface CheckoutApi
