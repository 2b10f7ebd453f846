/*
 * Gives a remembered handler that ignores every Rokt.RoktEventType, keeping one lambda instance
 * across recompositions.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltetia.roktsdk.Rokt

@Composable
internal fun rememberRoktEventTypeHandler(): (Rokt.RoktEventType) -> Unit = remember {
    {
        // No-op
    }
}
