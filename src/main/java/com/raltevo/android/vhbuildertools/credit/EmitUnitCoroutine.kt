/*
 * Emits one SimpleEvent on the view model's event channel; it must run inside a coroutine.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.creditapplication2.SimpleEvent

internal object EmitUnitCoroutine {
    suspend fun run(viewModel: CreditCheckViewModel) {
        viewModel.eventChannel.emit(SimpleEvent)
    }
}
