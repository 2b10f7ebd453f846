package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.d2.p
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.WhenUiModel
import com.raltevo.android.vhbuildertools.mz.m
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.uievent.UiEvent

class MultiLayoutComposable(
    private val uiModel: WhenUiModel,
    private val breakpointIndex: Int,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val pseudoState: PseudoState,
    private val onEventSent: (UiEvent) -> Unit,
    private val distributionContent: (ItemListContainer, p, n, Int) -> Unit,
    private val modifier: p,
    private val changed: Int,
    private val default: Int,
) : Function2<n, Int, Unit> {
    override fun invoke(composer: n, flags: Int) {
        // The incoming flags are ignored. The captured changed value, with its lowest bit set,
        // goes through m.i0 before CarouselSection.render, and the same uiModel, modifier and
        // default from construction are passed on.
        CarouselSection.render(uiModel, breakpointIndex, windowSize, componentState, pseudoState, onEventSent, distributionContent, modifier, composer, m.i0(changed or 1), default)
    }
}
