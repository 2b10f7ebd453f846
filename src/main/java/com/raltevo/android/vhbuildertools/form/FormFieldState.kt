package com.raltevo.android.vhbuildertools.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

/**
 * One group of address form fields (the typed input or the error texts), kept in the saved state
 * under keys that start with the group's key.
 */
class FormFieldState(private val savedStateHandle: SavedStateHandle, private val key: String) {

    @JvmField
    val recipient: MutableLiveData<String> = savedStateHandle.getLiveData("${key}_recipient", "")

    // The address label
    @JvmField
    val description: MutableLiveData<String> = savedStateHandle.getLiveData("${key}_description", "")

    @JvmField
    val deliveryAddress: MutableLiveData<String> = savedStateHandle.getLiveData("${key}_deliveryAddress", "")

    @JvmField
    val finished: MutableLiveData<Boolean> = savedStateHandle.getLiveData("${key}_finished", false)

    // The address is given once typed or once confirmed (an edited address's lines are fixed).
    fun areAllFilled(): Boolean =
        !recipient.value.isNullOrEmpty() && (!deliveryAddress.value.isNullOrEmpty() ||
            !savedStateHandle.get<String>("address_fullAddressConfirmed").isNullOrEmpty())

    fun saveState() {
        savedStateHandle["${key}_recipient"] = recipient.value
        savedStateHandle["${key}_description"] = description.value
        savedStateHandle["${key}_deliveryAddress"] = deliveryAddress.value
        savedStateHandle["${key}_finished"] = finished.value
    }
}
