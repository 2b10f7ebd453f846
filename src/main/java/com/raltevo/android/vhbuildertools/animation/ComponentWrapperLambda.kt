/*
 * Captures the full argument list of one itemList call, including the content slot that renders an
 * optional ItemListContainer, so Compose can run the composable again when its restart scope is
 * invalidated. invoke replays the call in the original argument order with the composer it
 * receives, so the saved values, not new ones, drive the rerun.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.OverlayUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class ComponentWrapperLambda(
    private val uiModel: OverlayUiModel,
    private val breakpointIndexToAccess: Int,
    private val breakpointIndex: Int,
    private val content: (ItemListContainer?, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int) -> Unit,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val default: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // Both breakpoint indices are Ints passed by position in this order, so swapping them in
        // the constructor would swap them here without a type error.
        itemList(
            uiModel,
            breakpointIndexToAccess,
            breakpointIndex,
            content,
            windowSize,
            componentState,
            onEventSent,
            modifier,
            composer,
            // Re-runs the composable with the saved arguments and the forced-change bit set
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
