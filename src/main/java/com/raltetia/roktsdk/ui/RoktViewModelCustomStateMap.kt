/*
 * Supplies a fresh observable Compose state wrapping an empty insertion-ordered map from string
 * keys to values of any type.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object RoktViewModelCustomStateMap: () -> MutableState<LinkedHashMap<String, Any>> {
    override fun invoke(): MutableState<LinkedHashMap<String, Any>> {
        return mutableStateOf(LinkedHashMap())
    }
}
