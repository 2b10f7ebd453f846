/*
 * Keeps a checked flag and a visible flag as LiveData backed by a SavedStateHandle. Keys are built
 * from statePrefix, so holders sharing one handle need distinct prefixes.
 */
package com.raltevo.android.vhbuildertools.payment3

import androidx.lifecycle.SavedStateHandle

class ToggleStateHolder(
    private val state: SavedStateHandle,
    private val statePrefix: String,
    isChecked: Boolean,
    isVisible: Boolean
) {

    /**
     * The constructor values are only defaults, used when a key is absent.
     */
    val isChecked = state.getLiveData(statePrefix + "_isChecked", isChecked)
    val isVisible = state.getLiveData(statePrefix + "_isVisible", isVisible)

    fun saveToState() {
        state.set(statePrefix + "_isChecked", isChecked.value)
        state.set(statePrefix + "_isVisible", isVisible.value)
    }

    fun setFlags(isChecked: Boolean, isVisible: Boolean) {
        this.isChecked.value = isChecked
        this.isVisible.value = isVisible
    }

    companion object
}
