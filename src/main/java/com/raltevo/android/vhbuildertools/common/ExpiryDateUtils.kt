package com.raltevo.android.vhbuildertools.common

import com.raltevo.android.vhbuildertools.deeplink.DateUtils

/**
 * Reads the card expiry fields of the payment form (month "1".."12" or "01".."12", four-digit
 * year) and checks a "yyyyMM" expiry date.
 */
object ExpiryDateUtils {
    /** The month as a number 1..12; null when the text is empty or not a month. */
    fun parseMonth(month: String?): Int? = month?.trim()?.toIntOrNull()?.takeIf { it in 1..12 }

    /** The year as a number; null when the text is empty or not a number. */
    fun parseYear(year: String?): Int? = year?.trim()?.toIntOrNull()

    /** True once the "yyyyMM" expiry month is over (see DateUtils.isExpired). */
    fun isExpired(expiryDate: String?): Boolean = DateUtils.isExpired(expiryDate)
}
