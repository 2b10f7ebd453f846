/*
 * Formats prices and related amounts as strings, using formats and a currency symbol read once
 * from string resources during construction. Whole amounts use the no-pence formats. Negative
 * amounts use the minus formats with the absolute value, so the format supplies the sign, not the
 * number. Savings and was-prices that should not be shown come back as null, and stripHtml returns
 * the plain text of an HTML fragment.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.content.Context
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal

class PriceFormatter(context: Context) {
    private val priceFormat: String = context.getString(StringResources.price_with_currency)
    private val minusPriceFormat: String = context.getString(StringResources.price_with_currency_minus)
    private val priceNoPenceFormat: String = context.getString(StringResources.price_with_currency_no_pence)
    private val minusPriceNoPenceFormat: String = context.getString(StringResources.price_with_currency_minus_no_pence)
    private val saveFormat: String = context.getString(StringResources.plp_save_price_format)
    private val wasFormat: String = context.getString(StringResources.plp_was_price_format)

    init {
        // Looked up, but not used by this formatter
        context.getString(StringResources.legacy_delivery_charge_format)
    }

    private val deliveryChargeFormat: String = context.getString(StringResources.delivery_charge_format)
    val deliveryPdpPriceFormat: String = context.getString(StringResources.delivery_pdp_price_format)
    val deliveryTimeFormat: String = context.getString(StringResources.delivery_time_format)

    val currencySymbol : String = context.getString(StringResources.currency_symbol)

    fun formatDeliveryCharge(charge: Float) : String =
        String.format(deliveryChargeFormat, currencySymbol, charge)

    /**
     * Going through the Float's toString keeps its short decimal form, so 9.99f becomes 9.99
     * rather than the long binary expansion that BigDecimal(Float) would give.
     */
    fun formatPrice(price: Float): String = formatAmount(BigDecimal(price.toString()), currencySymbol)

    /** The text of an HTML fragment without its tags (specification values arrive as HTML). */
    fun stripHtml(html: String): String =
        androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()

    fun formatAmount(price: BigDecimal, currencySymbol: String): String {
        val remainder = price.remainder(BigDecimal.ONE)
        return if (remainder == BigDecimal.ZERO) {
            if (price < BigDecimal.ZERO) {
                minusPriceNoPenceFormat.format(currencySymbol, price.abs())
            } else priceNoPenceFormat.format(currencySymbol, price)
        } else {
            // For example, -3.50 has a nonzero remainder, so minusPriceFormat receives 3.50.
            if (price < BigDecimal.ZERO) {
                minusPriceFormat.format(currencySymbol, price.abs())
            } else priceFormat.format(currencySymbol, price)
        }
    }

    /**
     * Zero or negative savings give null.
     */
    fun formatSavings(savings: Float) = if(savings <= 0) null else saveFormat.format(currencySymbol, savings)

    /**
     * Gives null when the current price is at or above the was-price; a null current price always
     * yields the was-price text.
     */
    fun formatWasPrice(wasPrice: Float, price: Float?) = if(price != null && price >= wasPrice) null else wasFormat.format(currencySymbol, wasPrice)
}
