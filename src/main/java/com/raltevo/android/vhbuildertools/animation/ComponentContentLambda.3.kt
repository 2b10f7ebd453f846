/*
 * Restart lambda for a carousel CTA component that calls h0.j with the CTA model, window size,
 * breakpoint, component state, modifier and event callback it captured, so the composable can be
 * run again with the same inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.model.ComponentCarouselCTA
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class ComponentContentLambda(
    private val uiModel: ComponentCarouselCTA,
    private val windowSize: Long,
    private val breakpointIndex: Int,
    private val componentState: ResponsiveUiModel,
    private val modifier: androidx.compose.ui.Modifier?,
    private val onEventSent: (UiEvent) -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, value: Int) {
        // The Int argument is not used. The captured changed value gets bit 0 set before
        // updateChangedFlags, which forces the call to run, and default is passed on unchanged.
        com.raltevo.android.vhbuildertools.mz.h0.j(
            uiModel,
            windowSize,
            breakpointIndex,
            componentState,
            modifier,
            onEventSent,
            composer,
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
