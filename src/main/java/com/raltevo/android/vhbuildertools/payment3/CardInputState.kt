package com.raltevo.android.vhbuildertools.payment3

import androidx.lifecycle.d0

/**
 * Could be used as Wrapper class for a Credit or Debit card fields
 *
 * Stores credit/debit card User's input state
 *
 * Field naming: e.g.: "cardInput_fieldName"
 */
class CardInputState constructor(private val state: d0, private val statePrefix: String) {

    val cardNumber = state.c("${statePrefix}_cardNumber")
    val nameOnCard = state.c("${statePrefix}_nameOnCard")
    val expiryMonth = state.c("${statePrefix}_expiryMonth")
    val expiryYear = state.c("${statePrefix}_expiryYear")
    val cvv = state.c("${statePrefix}_cvv")
    val cardToken = state.c("${statePrefix}_cardToken")

    /**
     * Writes empty strings, not null, so the non-empty checks in countInvalidFields read a cleared
     * field as valid.
     */
    fun clearFields() {
        cardNumber.k("")
        nameOnCard.k("")
        expiryMonth.k("")
        expiryYear.k("")
        cvv.k("")
        cardToken.k("")
    }

    /**
     * Copies each current value back under the same key it was read from.
     */
    fun saveToState() {
        state.f(cardNumber.d(), "${statePrefix}_cardNumber")
        state.f(nameOnCard.d(), "${statePrefix}_nameOnCard")
        state.f(expiryMonth.d(), "${statePrefix}_expiryMonth")
        state.f(expiryYear.d(), "${statePrefix}_expiryYear")
        state.f(cvv.d(), "${statePrefix}_cvv")
        state.f(cardToken.d(), "${statePrefix}_cardToken")
    }
}
