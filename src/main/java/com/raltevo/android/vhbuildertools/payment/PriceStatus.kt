package com.raltevo.android.vhbuildertools.payment

/**
 * The totalPriceStatus values the app sends in a Google Pay payment data request.
 */
enum class PriceStatus(val value: String) {
    FINAL("FINAL")
}
