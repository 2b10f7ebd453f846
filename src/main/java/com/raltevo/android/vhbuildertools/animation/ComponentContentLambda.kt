/*
 * Restart lambda for TransitionLayouts.renderItems. It captures every argument of one call,
 * including breakpointIndexToAccess, breakpointIndex, the content slot and both Compose bit masks.
 * When Compose restarts that scope, it calls renderItems again with those values on the composer
 * it is given.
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

class ComponentContentLambda(private val uiModel: BottomSheetUiModel, private val windowSize: Long, private val breakpointIndexToAccess: Int, private val breakpointIndex: Int, private val content: (ItemListContainer?, p, Composer, Int) -> Unit, private val componentState: ResponsiveUiModel, private val onEventSent: (UiEvent) -> Unit, private val modifier: p, private val changed: Int, private val default: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The lambda's own flags argument is ignored. The captured changed mask is replayed with
        // bit value 1 set and passed through updateChangedFlags, while default is replayed as
        // captured.
        TransitionLayouts.renderItems(this.uiModel, this.windowSize, this.breakpointIndexToAccess, this.breakpointIndex, this.content, this.componentState, this.onEventSent, this.modifier, composer, androidx.compose.runtime.updateChangedFlags(this.changed or 1), this.default)
    }
}
