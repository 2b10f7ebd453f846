/*
 * Lets a snackbar be shown by calling this object like a function on its SnackbarHostState.
 */
package com.raltevo.android.vhbuildertools.credit

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

class SnackbarFunction(private val receiver: SnackbarHostState) {
    /**
     * Suspends until the snackbar is dismissed or its action is pressed.
     */
    suspend operator fun invoke(message: String, actionLabel: String?, duration: SnackbarDuration): SnackbarResult {
        return receiver.showSnackbar(message, actionLabel, duration)
    }
}
