package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.compose.ComposeUtils
import androidx.compose.runtime.MutableState

/**
 * Creates a new flag starting false, so each holder begins with no timings event sent.
 */
internal object RoktViewModelIsTimingsEventSentState : () -> MutableState2<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return ComposeUtils.createMutableState(false)
    }
}
