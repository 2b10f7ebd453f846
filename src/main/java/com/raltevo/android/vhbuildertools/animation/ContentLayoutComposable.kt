/*
 * Holds every argument of one BottomSheetHost.show call, so the call can be made later or repeated
 * as a function of a Composer and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uimodel.CloseButtonUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.mz.m
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.uievent.UiEvent

class ContentLayoutComposable(
    private val uiModel: CloseButtonUiModel,
    private val windowSize: Long,
    private val breakpointIndex: Int,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val modifier: p,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags parameter is not forwarded. The stored changed value has its lowest bit set
        // before updateChangedFlags, so changed = 4 is passed in as 5, and default goes through as
        // stored.
        BottomSheetHost.show(uiModel, windowSize, breakpointIndex, componentState, onEventSent, modifier, composer, androidx.compose.runtime.updateChangedFlags(changed or 1), default)
    }
}
