package com.raltevo.android.vhbuildertools.payment3

import androidx.lifecycle.SavedStateHandle

/**
 * Could be used as Wrapper class for a Credit or Debit card fields
 *
 * Stores credit/debit card User's input state
 *
 * Field naming: e.g.: "cardInput_fieldName"
 */
class CardInputState constructor(private val state: SavedStateHandle, private val statePrefix: String) {

    val cardNumber = state.getLiveData("${statePrefix}_cardNumber")
    val nameOnCard = state.getLiveData("${statePrefix}_nameOnCard")
    val expiryMonth = state.getLiveData("${statePrefix}_expiryMonth")
    val expiryYear = state.getLiveData("${statePrefix}_expiryYear")
    val cvv = state.getLiveData("${statePrefix}_cvv")
    val cardToken = state.getLiveData("${statePrefix}_cardToken")

    /**
     * Writes empty strings, not null, so the non-empty checks in countInvalidFields read a cleared
     * field as valid.
     */
    fun clearFields() {
        cardNumbersetValue("")
        nameOnCardsetValue("")
        expiryMonthsetValue("")
        expiryYearsetValue("")
        cvvsetValue("")
        cardTokensetValue("")
    }

    /**
     * Copies each current value back under the same key it was read from.
     */
    fun saveToState() {
        state.set("${statePrefix}_cardNumber", cardNumbervalue)
        state.set("${statePrefix}_nameOnCard", nameOnCardvalue)
        state.set("${statePrefix}_expiryMonth", expiryMonthvalue)
        state.set("${statePrefix}_expiryYear", expiryYearvalue)
        state.set("${statePrefix}_cvv", cvvvalue)
        state.set("${statePrefix}_cardToken", cardTokenvalue)
    }
}
