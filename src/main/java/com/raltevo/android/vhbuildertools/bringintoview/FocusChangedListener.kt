/*
 * Focus callback that, when focus is gained, launches BringIntoViewCoroutine in the given scope
 * with the stored layout coordinates, offset and requester.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.raltevo.android.vhbuildertools.bringintoview

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusChangedListener(
    val scope: CoroutineScope,
    val coordinatesState: MutableState<LayoutCoordinates?>,
    val yOffsetPx: Float,
    val bringIntoViewRequester: BringIntoViewRequester
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // Read once and captured, so later positioning does not alter the bounds used.
        val coordinates = coordinatesState.value
        // Skipped on focus loss or while no coordinates have been stored yet.
        if (focusState.isFocused && coordinates != null) {
            // Use coroutine scope to launch coroutine
            scope.launch {
                // Pass captured variables to coroutine
                BringIntoViewCoroutine(coordinates, yOffsetPx, bringIntoViewRequester)
            }
        }
    }
}
