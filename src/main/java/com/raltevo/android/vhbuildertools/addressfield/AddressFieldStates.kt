package com.raltevo.android.vhbuildertools.addressfield

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

/**
 * One value per address form field (input, error, status or title: see AddressFormViewModel), each
 * kept in the saved state under the group's key, so values survive process recreation.
 */
class AddressFieldStates(state: SavedStateHandle, key: String) {
    @JvmField val houseNumber: MutableLiveData<String> = state.getLiveData("$key.houseNumber")
    @JvmField val houseName: MutableLiveData<String> = state.getLiveData("$key.houseName")
    @JvmField val flatNumber: MutableLiveData<String> = state.getLiveData("$key.flatNumber")
    @JvmField val addressLine1: MutableLiveData<String> = state.getLiveData("$key.addressLine1")
    @JvmField val addressLine2: MutableLiveData<String> = state.getLiveData("$key.addressLine2")
    @JvmField val addressLine3: MutableLiveData<String> = state.getLiveData("$key.addressLine3")
    @JvmField val locality: MutableLiveData<String> = state.getLiveData("$key.locality")
    @JvmField val region: MutableLiveData<String> = state.getLiveData("$key.region")
    @JvmField val postcode: MutableLiveData<String> = state.getLiveData("$key.postcode")
    @JvmField val country: MutableLiveData<String> = state.getLiveData("$key.country")

    // A status field holds one of these names; the form hides a GONE field.
    enum class FieldState { GONE, OPTIONAL }
}
