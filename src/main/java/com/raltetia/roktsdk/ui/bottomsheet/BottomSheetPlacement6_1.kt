package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.event.SheetClosed
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.mz.c0

internal class BottomSheetPlacement6_1(
    private val onEventSent: (UiEvent) -> Unit,
) {
    /**
     * The argument is ignored; each call sends exactly one SheetClosed event.
     */
    suspend operator fun invoke(it: c0) {
        onEventSent(SheetClosed)
    }
}
