/*
 * Holds every argument of a ClickableComponent.Content call and replays that call each time it is
 * invoked with a composer. Its (Composer, Int) -> Unit shape is the form a restart scope's
 * updateScope accepts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ConfigTemplate
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class ComponentContentLambda(
    private val uiModel: ConfigTemplate,
    private val windowSize: Long,
    private val breakpointIndex: Int,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val onClicked: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val ignoreChildrenForAccessibility: Boolean,
    private val changed: Int,
    private val default: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The incoming changedFlags is ignored. The stored changed value, with bit 0 forced on, goes
     * through updateChangedFlags, and default is passed on unchanged.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changedFlags: Int) {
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
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
