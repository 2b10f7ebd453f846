/*
 * Suspending callback that ignores the coroutine scope it receives and sends SheetClosed through
 * the stored onEventSent callback each time it runs.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.event.SheetClosed
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetPlacement6_1(
    private val onEventSent: (UiEvent) -> Unit,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        onEventSent(SheetClosed)
    }
}
