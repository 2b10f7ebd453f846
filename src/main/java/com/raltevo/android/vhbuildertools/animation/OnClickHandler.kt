/*
 * Click callback that reports the model's response option, together with its open target, as a
 * ResponseButtonSelected event.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.ResponseButtonSelected
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ResponseButtonUiModel

class OnClickHandler(
        private val uiModel: ResponseButtonUiModel,
        private val onEventSent: (UiEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // When responseOption is null the click is ignored and no event is sent.
        uiModel.responseOption?.let {
            onEventSent(ResponseButtonSelected(it, uiModel.openTarget))
        }
    }
}
