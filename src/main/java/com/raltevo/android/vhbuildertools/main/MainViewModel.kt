package com.raltevo.android.vhbuildertools.main

import androidx.lifecycle.d0
import com.raltevo.android.vhbuildertools.lifecycle.k
import com.raltevo.android.vhbuildertools.lifecycle.v

class MainViewModel(state: d0) : v() {
    val isLoading = k(false)
    val searchText = k("")
    val showError = k(false)
    val canRetry = k(true)
    val isVisible = k(true)
    /**
     * Starts with no value, unlike the other fields, which all have defaults.
     */
    val selectedItem = k<Any>()

    companion object
}
