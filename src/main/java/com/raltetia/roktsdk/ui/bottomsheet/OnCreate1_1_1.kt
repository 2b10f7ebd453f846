/*
 * Suspending callback that sends the view model a ValueChangedEvent holding the dark-mode flag
 * fixed at construction; its coroutine scope argument is unused.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.uievent.ValueChangedEvent
import kotlinx.coroutines.CoroutineScope
import com.raltetia.roktsdk.ui.RoktViewModel

internal class OnCreate1_1_1(private val viewModel: RoktViewModel, private val isDarkModeEnabled: Boolean) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.setEvent(ValueChangedEvent(isDarkModeEnabled))
    }
}
