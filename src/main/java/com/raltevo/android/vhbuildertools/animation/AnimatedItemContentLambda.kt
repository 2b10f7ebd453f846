/*
 * Renders one item within an animated slot by forwarding the captured item, breakpoint, window
 * size, state, modifier, pseudo-state, content and event callbacks to ItemRenderer.renderUiModel.
 * Only the Composer from invoke is passed on. The flags given to renderUiModel are built from the
 * captured dirty value, and the last argument is always 0.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.g0.m0
import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.uievent.UiEvent

class AnimatedItemContentLambda(
    private val item: Component,
    private val breakpointIndex: Int,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val modifier: p,
    private val pseudoState: PseudoState,
    private val distributionContent: (ItemListContainer, p, Composer, Int) -> Unit,
    private val onEventSent: (UiEvent) -> Unit,
    private val dirty: Int,
) : Function3<m0, Composer, Int, Unit> {
    /**
     * Example: dirty = 0x10 keeps only 0x10 from the first mask and adds the constants 8 and
     * 0x1000. Every other term is zero, so the result is 0x1018.
     */
    override fun invoke(animatedVisibilityScope: m0, composer: Composer, changed: Int) {
        // The caller's change flags are moved to the positions of the callee's parameters.
        ItemRenderer.renderUiModel(
            item, breakpointIndex, windowSize, componentState, modifier, pseudoState, distributionContent, onEventSent, composer,
            (dirty and 0x70) or 8 or (dirty and 0x380) or 0x1000 or (dirty and 0x1c00) or ((dirty shr 9) and 0xe000) or
                ((dirty shl 3) and 0x70000) or (0x380000 and dirty) or ((dirty shl 6) and 0x1c00000),
            0
        )
    }
}
