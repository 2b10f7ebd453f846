package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ConfigTemplate
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

/**
 * Holds every argument of ClickableComponent.Content so the composable can be invoked again later
 * with identical inputs when its scope is restarted.
 */
class ComponentContentLambda(
    private val uiModel: ConfigTemplate,
    private val windowSize: Long,
    private val breakpointIndex: Int,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val onClicked: () -> Unit,
    private val modifier: com.raltevo.android.vhbuildertools.d2.p,
    private val ignoreChildrenForAccessibility: Boolean,
    private val changed: Int,
    private val default: Int,
) : (com.raltevo.android.vhbuildertools.r1.n, Int) -> Unit {
    /**
     * The incoming changedFlags are ignored; the captured changed value is re-marked with bit 1
     * before being passed back, so a restart never reuses stale change state.
     */
    override fun invoke(composer: com.raltevo.android.vhbuildertools.r1.n, changedFlags: Int) {
        // Restart the clickable component with the captured arguments
        return ClickableComponent.Content(
            uiModel,
            windowSize,
            breakpointIndex,
            componentState,
            onEventSent,
            onClicked,
            modifier,
            ignoreChildrenForAccessibility,
            composer,
            com.raltevo.android.vhbuildertools.mz.m.i0(changed or 1),
            default
        )
    }
}
