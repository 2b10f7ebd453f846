package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.OverlayUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

/**
 * Captures the arguments of one ModalSheet call so the call can be replayed with a fresh composer;
 * changed and default are saved values, and the flags given to invoke are not used.
 */
class ModalContentLambda(
    private val uiModel: OverlayUiModel,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val breakpointIndex: Int,
    private val onClosedByBackdrop: () -> Unit,
    private val content: (ItemListContainer?, com.raltevo.android.vhbuildertools.d2.p, com.raltevo.android.vhbuildertools.r1.n, Int) -> Unit,
    private val modifier: com.raltevo.android.vhbuildertools.d2.p,
    private val changed: Int,
    private val default: Int
) : (com.raltevo.android.vhbuildertools.r1.n, Int) -> Unit {
    override fun invoke(composer: com.raltevo.android.vhbuildertools.r1.n, flags: Int) {
        ModalSheet(
            uiModel,
            windowSize,
            componentState,
            onEventSent,
            breakpointIndex,
            onClosedByBackdrop,
            content,
            modifier,
            composer,
            // Re-runs the composable with the saved arguments and the forced-change bit set
            com.raltevo.android.vhbuildertools.mz.m.i0(changed or 1),
            default
        )
    }
}
