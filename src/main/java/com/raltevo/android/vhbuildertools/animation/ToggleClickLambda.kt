/*
 * Click handler that flips a custom state between 0 and 1 by sending SetCustomState for
 * uiModel.customStateKey through onEventSent. It does not change componentState itself.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.SetCustomState
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.ToggleButtonUiModel

class ToggleClickLambda(
    private val componentState: ResponsiveUiModel,
    private val uiModel: ToggleButtonUiModel,
    private val onEventSent: (UiEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // A missing key or a null value counts as 0, so the first click sends 1. Any nonzero
        // value, such as 2, sends 0.
        val toggle =
            if ((componentState.customStateMap.getOrDefault(uiModel.customStateKey, 0) ?: 0).toInt() == 0) {
                1
            } else {
                0
            }
        onEventSent(
            SetCustomState(
                uiModel.customStateKey,
                toggle
            )
        )
    }
}
