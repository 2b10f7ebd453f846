package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.compose.ComposeUtils
import androidx.compose.runtime.MutableState

/**
 * Each call creates a fresh state holder, so the current offer index starts at zero for every
 * caller.
 */
internal object RoktViewModelCurrentOfferState : () -> MutableState2<Int> {
    override fun invoke(): MutableState<Int> {
        return ComposeUtils.createMutableState(0)
    }
}
