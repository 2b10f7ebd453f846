/*
 * Restart lambda for ActivityUtils.renderStaticLink. It holds the static link model, windowSize,
 * breakpointIndex, componentState, onEventSent, modifier and the changed and default masks from
 * one call, and replays them when Compose re-runs that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.components.ActivityUtils
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.StaticLinkUiModel
import kotlin.jvm.internal.Lambda

class ComponentLambda(private val uiModel: StaticLinkUiModel, private val windowSize: Long, private val breakpointIndex: Int, private val componentState: ResponsiveUiModel, private val onEventSent: (UiEvent) -> Unit, private val modifier: p, private val changed: Int, private val default: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are not used. Replaying the original default mask means parameters
        // that fell back to their defaults stay defaulted on restart.
        ActivityUtils.renderStaticLink(this.uiModel, this.windowSize, this.breakpointIndex, this.componentState, this.onEventSent, this.modifier, composer, androidx.compose.runtime.updateChangedFlags(this.changed or 1), this.default)
    }
}
