/*
 * Wraps a response-button render in an object: the constructor captures every argument, and the
 * composable invoke passes them, in constructor order, to BottomSheetHost.ResponseButton. The call
 * can then be handed around as a value and run later inside composition.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.responsebutton.BottomSheetHost
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ResponseButtonUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class BreakpointContent(
        private val uiModel: ResponseButtonUiModel,
        private val windowSize: Long,
        private val breakpointIndex: Int,
        private val componentState: ResponsiveUiModel,
        private val onEventSent: (UiEvent) -> Unit,
        private val modifier: p,
) {
    @Composable
    operator fun invoke() {
        // Nothing is computed or cached here, so each recomposition makes the same call with the
        // captured fields.
        BottomSheetHost.ResponseButton(
                uiModel,
                windowSize,
                breakpointIndex,
                componentState,
                onEventSent,
                modifier
        )
    }
}
