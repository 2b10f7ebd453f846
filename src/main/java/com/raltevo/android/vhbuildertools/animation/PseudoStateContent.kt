/*
 * Holds the inputs for drawing an icon in a given pseudo state. When invoked during composition,
 * it forwards them unchanged and in constructor order to IconLayout.renderIcon. No state is kept
 * between calls, so every invocation makes the same call.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.IconUiModel
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class PseudoStateContent(
        private val uiModel: IconUiModel,
        private val breakpointIndex: Int,
        private val windowSize: Long,
        private val componentState: ResponsiveUiModel,
        private val pseudoState: PseudoState,
        private val onEventSent: (UiEvent) -> Unit,
        private val modifier: p,
) {
    @Composable
    operator fun invoke() {
        // The pseudo state travels with the breakpoint index and window size, so one icon model
        // can render differently per state and per breakpoint.
        IconLayout.renderIcon(
                uiModel,
                breakpointIndex,
                windowSize,
                componentState,
                pseudoState,
                onEventSent,
                modifier,
        )
    }
}
