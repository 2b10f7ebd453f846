package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.compose.ComposeUtils
import com.raltevo.android.vhbuildertools.runtime.MutableState2

/**
 * Creates a new flag starting false, so each holder begins with no load event sent.
 */
internal object RoktViewModelIsLoadEventSentState : () -> MutableState2<Boolean> {
    override fun invoke(): MutableState2<Boolean> {
        return ComposeUtils.createMutableState(false)
    }
}
