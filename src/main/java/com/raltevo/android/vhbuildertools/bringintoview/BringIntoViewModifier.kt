@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.raltevo.android.vhbuildertools.bringintoview

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Creates a [Modifier] that brings the associated view into view when it gains focus.
 *
 * This modifier utilizes a [BringIntoViewRequester] to scroll the parent container,
 * ensuring that the view is visible on the screen.
 * It applies an optional vertical offset to fine-tune the visibility of the focused element.
 *
 * @param verticalOffset The vertical offset added to the bounds of the focused view,
 * converted to pixels with the current density.
 * @return A [Modifier] that can be applied to a Composable to enhance its focus behavior.
 */
internal fun Modifier.bringIntoViewModifier(verticalOffset: Dp) = composed {
    // The requester, scope and coordinates are remembered so they survive recomposition; a new
    // requester each time would lose its link to the modifier.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    val coordinatesState = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // The offset is read again on every composition, so a change in density changes the pixel
    // value.
    val yOffsetPx = with(LocalDensity.current) { verticalOffset.toPx() }

    // onGloballyPositioned keeps the latest layout coordinates, which the focus listener reads
    // whenever focus changes.
    this
        .bringIntoViewRequester(bringIntoViewRequester)
        .onGloballyPositioned { coordinatesState.value = it }
        .onFocusChanged(
            onFocusChanged = remember(scope, yOffsetPx, bringIntoViewRequester) {
                FocusChangedListener(
                    scope = scope,
                    coordinatesState = coordinatesState,
                    yOffsetPx = yOffsetPx,
                    bringIntoViewRequester = bringIntoViewRequester
                )
            }
        )
}
