package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.compose.ComposeUtils
import androidx.compose.runtime.MutableState

/**
 * Creates a new flag starting false; each holder begins before any positive event has been sent.
 */
internal object RoktViewModelDidSendFirstPositiveEventState: () -> MutableState2<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return ComposeUtils.createMutableState(false)
    }
}
