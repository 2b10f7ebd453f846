/*
 * Supplies a new observable Compose Boolean state, starting false, each time it is invoked.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object RoktViewModelIsTimingsEventSentState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
