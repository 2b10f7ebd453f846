package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * Runs onDismiss once when the calling content leaves composition (its sheet is dismissed).
 */
@Composable
fun DismissTracker(onDismiss: () -> Any?) {
    DisposableEffect(Unit) {
        onDispose {
            onDismiss()
        }
    }
}
