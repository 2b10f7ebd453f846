/*
 * Packages one call to OfferTextRenderer.renderOfferText as a restartable composable lambda that
 * takes a Composer and an int. All arguments are captured at construction and replayed unchanged
 * on every invoke. The recomposeChanged argument of invoke is ignored. The file-level suppression
 * allows the call to updateChangedFlags, which is internal to the Compose runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.TemplateLayout
import kotlin.jvm.internal.Lambda

class ComponentRendererCaller(
    private val uiModel: TemplateLayout,
    private val breakpointIndex: Int,
    private val windowSize: IntSize,
    private val componentState: ResponsiveUiModel,
    private val pseudoState: PseudoState,
    private val onEventSent: (UiEvent) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
): Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, recomposeChanged: Int) {
        // Setting bit 0 of the changed mask marks the call as forced, so the renderer runs again
        // instead of skipping on unchanged arguments.
        OfferTextRenderer.renderOfferText(
            uiModel = uiModel,
            breakpointIndex = breakpointIndex,
            windowSize = windowSize,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            modifier = modifier,
            composer = composer,
            changed = androidx.compose.runtime.updateChangedFlags(changed or 1),
            default = default
        )
    }
}
