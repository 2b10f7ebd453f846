/*
 * Holds optional account facts and turns them into a fixed-order array of labelled strings. Money
 * values get two decimal places. The postage date becomes a count of days from today.
 */
package com.raltevo.android.vhbuildertools.analytics2

import java.math.BigDecimal
import java.math.RoundingMode
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

open class AccountDetails(
    val accountNumber: String?,
    val accountTradingTitle: String?,
    val availableCredit: BigDecimal?,
    val cashOnlyAccount: Boolean?,
    val creditAccount: Boolean?,
    val creditLimit: BigDecimal?,
    val newAccount: Boolean?,
    val pandpDate: String?,
    val previousOrderPlaced: Boolean?,
    val previousWebOrderPlaced: Boolean?,
)  {
    /**
     * The array is rebuilt on each read, so the day count follows the current date. Null fields
     * give null values, except the day count, which falls back to "0". For example, an
     * availableCredit of 12.345 rounds half-up to "12.35". A pandpDate three days ahead gives "3".
     * A past date is clamped from a negative count to "0". A string that fails to parse against
     * the pattern is caught and also gives "0".
     */
    val toStringPairs: Array<Pair<String, String?>>
        get() = arrayOf(
            "Account_Number" to (accountNumber),
            "Account_Trading_Title" to (accountTradingTitle),
            "Available_Credit" to (availableCredit?.setScale(2, RoundingMode.HALF_UP)?.toString()),
            "Cash_Only_Account" to (cashOnlyAccount?.toString()),
            "Credit_Account" to (creditAccount?.toString()),
            "Credit_Limit" to (creditLimit?.setScale(2, RoundingMode.HALF_UP)?.toString()),
            "New_Account" to (newAccount?.toString()),
            "PandP_Length_in_Days" to (pandpDate?.let { date ->
                try {
                    (Days.daysBetween(
                        LocalDate.now(),
                        LocalDate.parse(
                            date,
                            DateTimeFormat.forPattern("yyy-MM-dd")
                        )
                    ).days.let { if (it < 0) 0 else it }).toString()
                } catch (_: Exception) {
                    "0"
                }
            } ?: "0"),
            "Previous_Order_Placed" to (previousOrderPlaced?.toString()),
            "Previous_WebOrderPlaced" to (previousWebOrderPlaced?.toString())
        )
}
