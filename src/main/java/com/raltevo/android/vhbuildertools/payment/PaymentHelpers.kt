package com.raltevo.android.vhbuildertools.payment

import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import java.math.BigDecimal

/**
 * Helpers shared by the cart, checkout and payment code.
 *
 * A 7-character SKU is the 5-character product number followed by the option number; a cart
 * entry's key is that same SKU, built from its productNo and productOptionNo.
 */
class PaymentHelpers {

    companion object {

        /** True for the session-expired code (401). */
        @JvmStatic
        fun isUnauthorizedError(code: Int): Boolean = code == ErrorCode.UNAUTHORIZED_ERROR.code

        /** The entry's SKU (product number + option number); a missing part counts as empty. */
        @JvmStatic
        fun cartEntryKey(entry: ApiCartEntry): String = entry.productNo.orEmpty() + entry.productOptionNo.orEmpty()

        @JvmStatic
        fun productKey(entry: ApiCartEntry): String = cartEntryKey(entry)

        @JvmStatic
        fun productIdFor(entry: ApiCartEntry): String = cartEntryKey(entry)

        /** Splits a SKU into its product number (first 5 characters) and option number (the rest). */
        @JvmStatic
        fun splitSku(sku: String): Pair<String, String> = sku.take(5) to sku.drop(5)

        /** The number in the text, or 0 when it is missing or not a whole number. */
        @JvmStatic
        fun parseIntOrZero(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

        /** A product's offer code as the number the cart requests carry; 0 when missing. */
        @JvmStatic
        fun categoryOf(value: String?): Int = parseIntOrZero(value)

        /** The price as a decimal with the digits the Float prints, so 12.99f gives 12.99. */
        @JvmStatic
        fun toPrice(price: Float): BigDecimal = BigDecimal(price.toString())

        @JvmStatic
        fun floatToBigDecimal(price: Float): BigDecimal = toPrice(price)
    }
}
