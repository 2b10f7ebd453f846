package com.raltevo.android.vhbuildertools.paymentui

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.ux.FlowChunks

// Moved unchanged out of PaymentUiComposables.kt: a sample that nothing calls, whose screen
// frame (ux.FlowChunks.Screen) exists nowhere in the tree.

@Composable
fun PayButtonSection() {
    FlowChunks.Screen(
        "Larkspur Credit",
        {}
    )
}
