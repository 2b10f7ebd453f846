/*
 * Gives a remembered handler that ignores every RoktEvent, keeping the same lambda across
 * recompositions.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltetia.roktsdk.RoktEvent

@Composable
internal fun rememberRoktEventHandler(): (RoktEvent) -> Unit = remember {
    {
        // No-op
    }
}
