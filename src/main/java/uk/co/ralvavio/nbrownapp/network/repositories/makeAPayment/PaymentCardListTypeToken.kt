/*
 * A Gson TypeToken subclass that preserves List<PaymentCardResponse> so Gson builds typed list
 * elements.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.makeAPayment

import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.google.gson.reflect.TypeToken

class PaymentCardListTypeToken : TypeToken<List<PaymentCardResponse>>()
