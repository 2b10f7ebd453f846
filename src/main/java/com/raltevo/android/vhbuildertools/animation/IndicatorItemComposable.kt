/*
 * Keeps the arguments of one BindingAdapters.bindIndicatorItem call, for an indicator item at a
 * given index with its text list, and replays that call when invoked with a Composer and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.binding.BindingAdapters
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uimodel.IndicatorItemUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.mz.m
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.uievent.UiEvent

class IndicatorItemComposable(
    private val indicatorItem: IndicatorItemUiModel,
    private val windowSize: Long,
    private val textList: List<String>,
    private val index: Int,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val breakpointIndex: Int,
    private val modifier: p,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Only the Composer from invoke is used. The stored changed value gets its lowest bit set
        // before updateChangedFlags, so 0 becomes 1, and default is handed over unchanged.
        BindingAdapters.bindIndicatorItem(indicatorItem, windowSize, textList, index, componentState, onEventSent, breakpointIndex, modifier, composer, androidx.compose.runtime.updateChangedFlags(changed or 1), default)
    }
}
