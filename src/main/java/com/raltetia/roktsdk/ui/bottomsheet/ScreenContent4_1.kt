/*
 * Forwards each UiEvent unchanged to viewModel.setEvent; ScreenContent4 hands it to
 * handleBottomSheetAtHiddenState as the event callback.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltetia.roktsdk.ui.RoktViewModel

internal class ScreenContent4_1(private val viewModel: RoktViewModel) : (UiEvent) -> Unit {
    override fun invoke(uiEvent: UiEvent) {
        viewModel.setEvent(uiEvent)
    }
}
