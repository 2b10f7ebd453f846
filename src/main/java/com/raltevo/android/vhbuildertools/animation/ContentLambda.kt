/*
 * Restart lambda for TransitionLayouts.renderTransition. It stores one call's bottom sheet model,
 * windowSize, breakpointIndex, componentState, event callback, content slot, modifier and masks.
 * Unlike the renderItems lambda, it has no breakpointIndexToAccess and takes content after
 * onEventSent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.BottomSheetUiModel
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import kotlin.jvm.internal.Lambda

class ContentLambda(private val uiModel: BottomSheetUiModel, private val windowSize: Long, private val breakpointIndex: Int, private val componentState: ResponsiveUiModel, private val onEventSent: (UiEvent) -> Unit, private val content: (ItemListContainer?, p, Composer, Int) -> Unit, private val modifier: p, private val changed: Int, private val default: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Every restart passes the same captured values, because the fields are val. New inputs
        // therefore need a new instance of this lambda.
        TransitionLayouts.renderTransition(this.uiModel, this.windowSize, this.breakpointIndex, this.componentState, this.onEventSent, this.content, this.modifier, composer, androidx.compose.runtime.updateChangedFlags(this.changed or 1), this.default)
    }
}
