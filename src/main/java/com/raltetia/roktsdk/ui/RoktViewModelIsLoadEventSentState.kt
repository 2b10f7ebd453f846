package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.compose.ComposeUtils
import androidx.compose.runtime.MutableState

/**
 * Creates a new flag starting false, so each holder begins with no load event sent.
 */
internal object RoktViewModelIsLoadEventSentState : () -> MutableState2<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return ComposeUtils.createMutableState(false)
    }
}
