/*
 * Suspending callback that ignores its coroutine scope and sends SheetOpened through onEventSent
 * each time it runs, mirroring BottomSheetPlacement6_1.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.event.SheetOpened
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetPlacement7_1(
    private val onEventSent: (UiEvent) -> Unit,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        onEventSent(SheetOpened)
    }
}
