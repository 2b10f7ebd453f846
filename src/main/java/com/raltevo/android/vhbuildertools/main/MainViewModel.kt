package com.raltevo.android.vhbuildertools.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class MainViewModel(state: SavedStateHandle) : ViewModel() {
    val isLoading = MutableLiveData(false)

    /** The loading state as screens post their one-shot loading events to it. */
    val eventLive: MutableLiveData<Boolean> get() = isLoading
    val searchText = MutableLiveData("")
    val showError = MutableLiveData(false)
    val canRetry = MutableLiveData(true)
    val isVisible = MutableLiveData(true)
    /**
     * Starts with no value, unlike the other fields, which all have defaults.
     */
    val selectedItem = MutableLiveData<NavigationOption>()
    val showBackNavigation = MutableLiveData(false)

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setError(error: Boolean) {
        showError.value = error
    }

    fun setShowBackNavigation(show: Boolean) {
        showBackNavigation.value = show
    }

    /** A bottom-navigation item to select; null selects home. */
    class NavigationOption(val itemId: Int?)

    companion object
}
