package com.raltevo.android.vhbuildertools.payment

import android.content.Context
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.cardtype.CardBrand
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Helpers shared by the cart, checkout and payment code.
 *
 * A 7-character SKU is the 5-character product number followed by the option number; a cart
 * entry's key is that same SKU, built from its productNo and productOptionNo.
 */
class PaymentHelpers {

    companion object {

        /** The failures among the payment steps' results (a FAIL result carries its ApiFailObject). */
        @JvmStatic
        fun collectFailedResults(results: Map<Int, ApiResult>): List<ApiFailObject> =
            results.values.filter { it.status == ApiStatus.FAIL }.mapNotNull { it.data as? ApiFailObject }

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
        /** True for a declined request (403): the account or card can't be used, the user must contact us. */
        @JvmStatic
        fun isDeclinedError(code: Int): Boolean = code == 403

        /** A date (yyyy-MM-dd, optionally followed by a time) before today; a missing or unreadable date counts as expired. */
        @JvmStatic
        fun isExpired(expiry: String?): Boolean {
            val date = try {
                LocalDate.parse(expiry?.take(10) ?: return true)
            } catch (e: Exception) {
                return true
            }
            return date.isBefore(LocalDate.now())
        }

        /** A subscription counts as expired when its status says so or its expiry date has passed. */
        @JvmStatic
        fun isExpiredStatus(status: String?, expiry: String?): Boolean =
            status.equals("EXPIRED", ignoreCase = true) || isExpired(expiry)

        /**
         * The card number with its middle hidden: the BIN, bullets, then the last digits. With
         * hideBin the BIN is hidden too; with spaced the bullets come in groups of four.
         */
        @JvmStatic
        fun maskCardNumber(bin: String, panSuffix: String, hideBin: Boolean, spaced: Boolean): String {
            val hidden = 16 - panSuffix.length - if (hideBin) 0 else bin.length
            val masked = (if (hideBin) "" else bin) + "\u2022".repeat(hidden.coerceAtLeast(4)) + panSuffix
            return if (spaced) masked.chunked(4).joinToString(" ") else masked
        }

        /** The scheme of a card number from its leading digits; null when none is known. */
        @JvmStatic
        fun detectCardType(cardNumber: String): CardBrand? {
            val two = cardNumber.take(2).toIntOrNull() ?: return null
            val four = cardNumber.take(4).toIntOrNull() ?: 0
            return when {
                cardNumber.startsWith("4") -> CardBrand.VISA
                two in 51..55 || four in 2221..2720 -> CardBrand.MASTER
                two == 50 || two in 56..69 -> CardBrand.MAESTRO
                two == 34 || two == 37 -> CardBrand.AE
                else -> null
            }
        }

        @JvmStatic
        fun getCardType(cardNumber: String): CardBrand? = detectCardType(cardNumber)

        /** The price in the app's currency format; zero when missing. */
        @JvmStatic
        fun formatPrice(context: Context, price: BigDecimal?): String {
            val formatter = PriceFormatter(context)
            return formatter.formatAmount(price ?: BigDecimal.ZERO, formatter.currencySymbol)
        }

        /** A delivery cost: "free" text for zero or missing, the formatted price otherwise. */
        @JvmStatic
        fun formatDeliveryCost(context: Context, cost: BigDecimal?): String =
            if (cost == null || cost.signum() == 0) context.getString(StringResources.delivery_free) else formatPrice(context, cost)

        /** True when a credit account's order (amount plus delivery) is more than its available credit. */
        @JvmStatic
        fun exceedsAvailableCredit(creditAccount: Boolean?, availableCredit: BigDecimal, amount: BigDecimal, deliveryCost: BigDecimal): Boolean =
            creditAccount == true && amount.add(deliveryCost) > availableCredit

        /**
         * Compares the items held back before a cart merge with the merged cart: -1 when one of
         * them is gone, 1 when they are all still there (changed by the merge), 0 with none held.
         */
        @JvmStatic
        fun compareCartLists(pendingItems: List<BagProductRemoveObject>?, newItems: List<ApiCartEntry>?): Int {
            if (pendingItems.isNullOrEmpty()) return 0
            val keys = newItems.orEmpty().map { cartEntryKey(it) }.toSet()
            return if (pendingItems.any { it.sku7 !in keys }) -1 else 1
        }
    }
}
