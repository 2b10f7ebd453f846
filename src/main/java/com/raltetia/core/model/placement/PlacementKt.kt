/*
 * Maps each model SignalType to the same-named SignalType2 constant.
 */
@file:JvmName("PlacementKt")

package com.raltetia.core.model.placement

import com.raltevo.android.vhbuildertools.signal.SignalType2

internal fun SignalType.toLibrarySignalType(): SignalType2 {
    // The when has no else branch, so every SignalType case must be listed to compile.
    return when (this) {
        SignalType.SignalResponse -> SignalType2.SignalResponse
        SignalType.SignalGatedResponse -> SignalType2.SignalGatedResponse
    }
}
