package com.raltevo.android.vhbuildertools.payment3

import androidx.lifecycle.d0

/**
 * Keeps two flags in the saved state under the keys prefix + "_isChecked" and prefix +
 * "_isVisible", so each holder needs its own prefix.
 */
class ToggleStateHolder(
    private val state: d0,
    private val statePrefix: String,
    isChecked: Boolean,
    isVisible: Boolean
) {

    val isChecked = state.d(statePrefix + "_isChecked", isChecked, true)
    val isVisible = state.d(statePrefix + "_isVisible", isVisible, true)

    /**
     * Writes the current values back under the same keys they were read from.
     */
    fun saveToState() {
        state.f(isChecked.value, statePrefix + "_isChecked")
        state.f(isVisible.value, statePrefix + "_isVisible")
    }

    fun setFlags(isChecked: Boolean, isVisible: Boolean) {
        this.isChecked.value = isChecked
        this.isVisible.value = isVisible
    }

    companion object
}
