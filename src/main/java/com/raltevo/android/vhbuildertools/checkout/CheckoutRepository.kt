package com.raltevo.android.vhbuildertools.checkout

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService

/**
 * Checkout calls (DI id 41), shared by the checkout screens.
 */
class CheckoutRepository(
    val checkoutApi: CheckoutApi,
    val crashReportingService: CrashReportingService
)
