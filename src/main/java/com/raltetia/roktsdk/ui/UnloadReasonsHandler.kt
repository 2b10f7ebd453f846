/*
 * Gives a remembered handler that ignores every Rokt.UnloadReasons value, keeping one lambda
 * instance across recompositions.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltetia.roktsdk.Rokt

@Composable
internal fun rememberUnloadReasonsHandler(): (Rokt.UnloadReasons) -> Unit = remember {
    {
        // No-op
    }
}
