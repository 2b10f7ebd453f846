package com.raltevo.android.vhbuildertools.account

import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import java.math.BigDecimal

/**
 * The make-a-payment journey's account state, shared by its screens (PaymentViewModel2 and its
 * subclasses read it through accountRepository): the customer's details, the Google Pay set-up
 * (MID details, the trading title it was set up for, availability) and the chosen amount.
 */
class AccountRepository private constructor() {
    var customerDetails: CustomerDetailsResponse? = null
    var midDetailsResponse: MidDetailsResponse? = null
    var gPayInitTradingTitleId: String = ""
    private var gPayAvailable: Boolean? = null
    val isGPayAvailable: Boolean?
        get() = gPayAvailable
    var isConquerIssuesGPayEnabled: Boolean = false
    var paymentStarted: Boolean = false
    var amountSelected: Boolean = false
    var paymentAmount: BigDecimal? = null
    var formattedPaymentAmount: String? = null
    /** The amount text the choose-amount screen shows for the current choice. */
    var displayText: String? = null
    /** The balance left after the entered other amount, formatted as the other-amount screen shows it. */
    var formattedRemainingAmount: String? = null
    var infoMessage: String? = null

    fun setGPayAvailable(available: Boolean) {
        gPayAvailable = available
    }

    companion object {
        private val shared by lazy { AccountRepository() }

        @JvmStatic
        fun getInstance(): AccountRepository = shared
    }
}
