/*
 * Supplies a fresh observable Compose state holding an integer that starts at zero.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object RoktViewModelCurrentOfferState : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
