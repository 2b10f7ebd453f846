/*
 * Captures the inputs for a progress-indicator render and replays them through a composable invoke
 * into BindingAdapters.ProgressIndicator, with no logic of its own.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.progress.BindingAdapters
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ProgressIndicatorUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class ContentLambda2(
        private val uiModel: ProgressIndicatorUiModel,
        private val windowSize: Long,
        private val componentState: ResponsiveUiModel,
        private val onEventSent: (UiEvent) -> Unit,
        private val breakpointIndex: Int,
        private val modifier: p,
) {
    @Composable
    operator fun invoke() {
        // Fields go through in constructor order, with the event callback before the breakpoint
        // index. BreakpointContent passes the index second, so keep each wrapper's order in step
        // with its own target.
        BindingAdapters.ProgressIndicator(
                uiModel,
                windowSize,
                componentState,
                onEventSent,
                breakpointIndex,
                modifier
        )
    }
}
