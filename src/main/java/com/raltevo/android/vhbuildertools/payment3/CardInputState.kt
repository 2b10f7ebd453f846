/*
 * Holds six card fields as LiveData bound to a SavedStateHandle. Each key is the prefix, an
 * underscore and the field name, so two instances with different prefixes can share one handle
 * without clashing. clearFields sets every field to an empty string, and saveToState writes each
 * current value back under its key.
 */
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

    val cardNumber = state.getLiveData<String>("${statePrefix}_cardNumber")
    val nameOnCard = state.getLiveData<String>("${statePrefix}_nameOnCard")
    val expiryMonth = state.getLiveData<String>("${statePrefix}_expiryMonth")
    val expiryYear = state.getLiveData<String>("${statePrefix}_expiryYear")
    val cvv = state.getLiveData<String>("${statePrefix}_cvv")
    val cardToken = state.getLiveData<String>("${statePrefix}_cardToken")

    /**
     * Sets empty strings rather than null, so callers that test isEmpty see a non-null, empty
     * value.
     */
    fun clearFields() {
        cardNumber.setValue("")
        nameOnCard.setValue("")
        expiryMonth.setValue("")
        expiryYear.setValue("")
        cvv.setValue("")
        cardToken.setValue("")
    }

    /**
     * Writes each LiveData's current value, which may be null, back under the same key it was read
     * from.
     */
    fun saveToState() {
        state.set("${statePrefix}_cardNumber", cardNumber.value)
        state.set("${statePrefix}_nameOnCard", nameOnCard.value)
        state.set("${statePrefix}_expiryMonth", expiryMonth.value)
        state.set("${statePrefix}_expiryYear", expiryYear.value)
        state.set("${statePrefix}_cvv", cvv.value)
        state.set("${statePrefix}_cardToken", cardToken.value)
    }
}
