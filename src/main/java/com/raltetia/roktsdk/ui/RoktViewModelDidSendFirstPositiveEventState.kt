package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.compose.ComposeUtils
import com.raltevo.android.vhbuildertools.runtime.MutableState2

/**
 * Creates a new flag starting false; each holder begins before any positive event has been sent.
 */
internal object RoktViewModelDidSendFirstPositiveEventState: () -> MutableState2<Boolean> {
    override fun invoke(): MutableState2<Boolean> {
        return ComposeUtils.createMutableState(false)
    }
}
