/*
 * Click handler for a carousel call-to-action that sends a navigation event carrying the
 * breakpoint index it was built with to onEventSent.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.NavigateToNextOffers
import com.raltevo.android.vhbuildertools.uievent.NavigateToPreviousOffers
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.model.ComponentCarouselCTA
import com.raltevo.android.vhbuildertools.uimodel.StateBlockUiModel

class BreakpointClickLambda(
    private val uiModel: ComponentCarouselCTA,
    private val onEventSent: (UiEvent) -> Unit,
    private val breakpointIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        when (
            uiModel.direction
        ) {
            // Only a direction equal to StateBlockUiModel sends NavigateToPreviousOffers; every
            // other direction value sends NavigateToNextOffers, each with the same
            // breakpointIndex.
            StateBlockUiModel -> onEventSent(
                NavigateToPreviousOffers(breakpointIndex)
            )

            else -> onEventSent(
                NavigateToNextOffers(breakpointIndex)
            )
        }
    }
}
