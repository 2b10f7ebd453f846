package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.model.ComponentCarouselCTA
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

/**
 * Captures the call's arguments so the call can be rerun on recomposition with the same inputs.
 */
class ComponentContentLambda(
    private val uiModel: ComponentCarouselCTA,
    private val windowSize: Long,
    private val breakpointIndex: Int,
    private val componentState: ResponsiveUiModel,
    private val modifier: com.raltevo.android.vhbuildertools.d2.p?,
    private val onEventSent: (UiEvent) -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<com.raltevo.android.vhbuildertools.r1.n, Int, Unit> {
    override fun invoke(composer: com.raltevo.android.vhbuildertools.r1.n, value: Int) {
        // changed gets its low bit set before conversion so the rerun is treated as forced.
        com.raltevo.android.vhbuildertools.mz.h0.j(
            uiModel,
            windowSize,
            breakpointIndex,
            componentState,
            modifier,
            onEventSent,
            composer,
            com.raltevo.android.vhbuildertools.mz.m.i0(changed or 1),
            default
        )
    }
}
