/*
 * Holds every argument of one OfferTextRenderer.renderOfferText call so Compose can replay that
 * call when it restarts the composable's scope. The stored changed and default masks come from the
 * first call. On replay the composer passed to invoke is used, and default is passed on unchanged
 * so parameters left at their defaults keep them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.TemplateLayout

/**
 * Each constructor parameter maps, in order, onto the renderer parameter in the same position.
 */
class ComponentRenderLambda(
    private val uiModel: TemplateLayout,
    private val breakpointIndex: Int,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val pseudoState: PseudoState,
    private val onEventSent: (UiEvent) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val default: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        OfferTextRenderer.renderOfferText(
            uiModel,
            breakpointIndex,
            windowSize,
            componentState,
            pseudoState,
            onEventSent,
            modifier,
            composer,
            // Re-runs the composable with the saved arguments and the forced-change bit set
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
