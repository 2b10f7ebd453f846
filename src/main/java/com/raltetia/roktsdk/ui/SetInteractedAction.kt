/*
 * Builds a callback that marks the shared interacted flag true; repeated calls leave it true.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState

internal fun SetInteractedAction(
    isInteracted: MutableState<Boolean>
): () -> Unit = {
    isInteracted.value = true
}
