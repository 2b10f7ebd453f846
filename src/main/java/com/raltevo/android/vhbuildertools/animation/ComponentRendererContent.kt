/*
 * Packages one call to ResponsiveLayout.renderUiModel for a BoxUiModel as a restartable composable
 * lambda. Every argument, including the distributionContent callback used for item list
 * containers, is captured at construction and passed again on each invoke. The recomposeChanged
 * argument is ignored. The suppression gives access to the runtime-internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.raltevo.android.vhbuildertools.uimodel.BoxUiModel
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import kotlin.jvm.internal.Lambda

/**
 * default is forwarded untouched, so the callee applies the same default-parameter choices on
 * every replay.
 */
class ComponentRendererContent(
    private val uiModel: BoxUiModel,
    private val breakpointIndex: Int,
    private val windowSize: IntSize,
    private val componentState: ResponsiveUiModel,
    private val pseudoState: PseudoState,
    private val onEventSent: (UiEvent) -> Unit,
    private val modifier: Modifier,
    private val distributionContent: (ItemListContainer, Modifier, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, recomposeChanged: Int) {
        // OR-ing 1 into changed forces this replay to run the layout even when the captured
        // arguments compare equal.
        ResponsiveLayout.renderUiModel(
            uiModel = uiModel,
            breakpointIndex = breakpointIndex,
            windowSize = windowSize,
            componentState = componentState,
            pseudoState = pseudoState,
            onEventSent = onEventSent,
            modifier = modifier,
            distributionContent = distributionContent,
            composer = composer,
            changed = androidx.compose.runtime.updateChangedFlags(changed or 1),
            default = default
        )
    }
}
