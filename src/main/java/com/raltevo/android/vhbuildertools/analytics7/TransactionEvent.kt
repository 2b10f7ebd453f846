package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.rules.EventKeys
import java.util.Currency

/**
 * An event implementation used to track data for product interactions during a single transaction.
 * @param transactionId The given order number tied to the transaction.
 * @param affiliation The affiliation used for the transaction
 */
internal class TransactionEvent(transactionId: String, affiliation: String) :
    EventBase(Type.TRANSACTION) {
    init {
        payload.put(EventKeys.TRANSACTION_ID, transactionId)
        payload.put(EventKeys.AFFILIATION, affiliation)
    }

    override fun isValid(): Boolean {
        // Linear scan of the JVM's available currencies for an exact, case-sensitive code match,
        // for example "GBP".
        val isValidCurrency: () -> (Boolean) = {
            var valid = false
            val currencyCode = payload.getString(EventKeys.CURRENCY)
            val allCurrencies = Currency.getAvailableCurrencies()
            if (allCurrencies.isNotEmpty()) {
                for (currency in allCurrencies) {
                    if (currency.currencyCode == currencyCode) {
                        valid = true
                        break
                    }
                }
            }
            valid
        }

        // Exceptions from getString, including a non-string currency value, make the event
        // invalid.
        return try {
            payload.getString(EventKeys.TRANSACTION_ID)
            payload.getString(EventKeys.AFFILIATION)

            // Currency is optional: when absent the event is valid, and when present it must be a
            // known ISO 4217 code.
            if (payload.has(EventKeys.CURRENCY)) {
                if (isValidCurrency()) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        } catch (e: Exception) {
            false
        }
    }
}
