package com.raltevo.android.vhbuildertools.promotionsapi

/**
 * The promotions service, on the products Retrofit (DI id 69).
 */
interface PromotionsApi
