/*
 * Stores icon render inputs and, in its composable invoke, passes them unchanged in constructor
 * order to IconLayout.renderIcon. Its body matches PseudoStateContent line for line, so both give
 * the same render for the same inputs.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.IconUiModel
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class PseudoStateContentAlt(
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
        // Any change to the argument list or its order has to be made in PseudoStateContent as
        // well, or the two will drift apart.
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
