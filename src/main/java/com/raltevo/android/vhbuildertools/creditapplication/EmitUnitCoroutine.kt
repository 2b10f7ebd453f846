/*
 * Suspending step that emits the single SimpleEvent object into the agreement view model's events
 * stream.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.creditapplication2.SimpleEvent

class EmitUnitCoroutine(
    private val viewModel: AgreementViewModel
) {

    suspend fun run() {

        viewModel.events.emit(SimpleEvent)
    }
}
