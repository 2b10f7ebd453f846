/*
 * Converts currency code strings to Currency by searching the available currencies for an exact,
 * case-sensitive code match. It throws IllegalArgumentException when nothing matches, and writing
 * emits the code.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Currency

class CurrencyMoshiAdapter {
    @FromJson
    fun fromJson(currencyCode: String) = Currency.getAvailableCurrencies().find { it.currencyCode == currencyCode }
        ?: throw IllegalArgumentException("Currency code not recognised: $currencyCode")

    @ToJson
    fun toJson(currency: Currency): String = currency.currencyCode
}
