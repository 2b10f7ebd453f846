/*
 * Keeps the state of a payment in memory on top of CartManager, in a shared instance that
 * getInstance creates lazily. Callers fill in the card, token, amount, currency, result and flags
 * as a payment goes on. reset sets all of them back to their defaults, empties the registry's
 * cards, drops its current entry and wipes the MakeAPaymentRepository preferences.
 */
package com.raltevo.android.vhbuildertools.payment5

import com.raltevo.android.vhbuildertools.cart.CartManager
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import uk.co.ralvavio.nbrownapp.MainApplication
import java.math.BigDecimal

class AppServices(
    private val paymentRepository: CardTypeRegistry = CardTypeRegistry.instance
) : CartManager() {

    companion object {
        private var instance: AppServices? = null
        /**
         * Creates the instance with the default CardTypeRegistry.instance on the first call, then
         * returns that same object on every later call.
         */
        fun getInstance(): AppServices {
            if (instance == null)
                instance = AppServices()
            return instance!!
        }
    }

    // Fields

    var paymentCard: CustomerDetailsResponse? = null
    var cardToken: String? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var isSaved: Boolean = false
    var paymentResult: MidDetailsResponse? = null
    var errorMessage: String = ""
    var isProcessing: Boolean = false


    // Clears the in-memory payment state and the persisted repository preferences.
    fun reset() {
        paymentCard = null
        cardToken = null
        amount = null
        currency = null
        isSaved = false
        paymentResult = null
        errorMessage = ""
        isProcessing = false
        paymentRepository.cards.clear()
        paymentRepository.current = null
        // apply clears the in-memory preferences at once but writes the change to disk in the
        // background.
        SharedPreferencesHelper.getPreferences(MainApplication.application.applicationContext, "MakeAPaymentRepository")
            .edit()
            .clear()
            .apply()
    }
}
