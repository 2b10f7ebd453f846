package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.compose.ComposeUtils
import androidx.compose.runtime.MutableState

/**
 * Each call creates a new empty LinkedHashMap, so custom state keeps insertion order and is never
 * shared between holders.
 */
internal object RoktViewModelCustomStateMap: () -> MutableState2<LinkedHashMap<String, Any>> {
    override fun invoke(): MutableState<LinkedHashMap<String, Any>> {
        return ComposeUtils.createMutableState(LinkedHashMap())
    }
}
