/*
 * Stores the arguments of one CarouselSection.render call for a WhenUiModel, including the
 * pseudo-state and the distributionContent callback that takes an ItemListContainer, and makes
 * that call each time it is invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.WhenUiModel
import com.raltevo.android.vhbuildertools.mz.m
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.uievent.UiEvent

class MultiLayoutComposable(
    private val uiModel: WhenUiModel,
    private val breakpointIndex: Int,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val pseudoState: PseudoState,
    private val onEventSent: (UiEvent) -> Unit,
    private val distributionContent: (ItemListContainer, p, Composer, Int) -> Unit,
    private val modifier: p,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are not used. The stored changed value is or-ed with 1 before
        // updateChangedFlags, so 6 is passed in as 7, while default stays as captured.
        CarouselSection.render(uiModel, breakpointIndex, windowSize, componentState, pseudoState, onEventSent, distributionContent, modifier, composer, androidx.compose.runtime.updateChangedFlags(changed or 1), default)
    }
}
