/*
 * Holds the address form's screen state: a submitting flag that starts false, a submit event and a
 * field count that starts at 2, plus four AddressFieldStates, each bound to the SavedStateHandle
 * under its own key.
 */
package com.raltevo.android.vhbuildertools.address2

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.addressfield.AddressFieldStates
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AddressFormViewModel(state: SavedStateHandle) : ViewModel() {
    val isSubmitting = MutableLiveData<Any>(false)
    @JvmField var fieldCount: Int = 2
    @JvmField val inputField = AddressFieldStates(state, "fieldInput")
    @JvmField val errorField = AddressFieldStates(state, "fieldError")
    @JvmField val statusField = AddressFieldStates(state, "fieldStatus")
    @JvmField val titleField = AddressFieldStates(state, "fieldTitle")
    @JvmField val submitEvent = MutableLiveData<Any>()
}
