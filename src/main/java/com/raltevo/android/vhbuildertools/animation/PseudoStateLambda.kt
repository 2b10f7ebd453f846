/*
 * Restart lambda for ComponentRenderer.render on an image model. It replays one call's uiModel,
 * breakpointIndex, windowSize, componentState, the nullable pseudoState and modifier, so a null
 * pseudoState stays null on every restart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.uimodel.ImageUiModel
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import kotlin.jvm.internal.Lambda

class PseudoStateLambda(private val uiModel: ImageUiModel, private val breakpointIndex: Int, private val windowSize: Long, private val componentState: ResponsiveUiModel, private val pseudoState: PseudoState?, private val modifier: p, private val changed: Int, private val default: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The argument order here puts breakpointIndex before windowSize, the reverse of the other
        // restart lambdas.
        ComponentRenderer.render(this.uiModel, this.breakpointIndex, this.windowSize, this.componentState, this.pseudoState, this.modifier, composer, androidx.compose.runtime.updateChangedFlags(this.changed or 1), this.default)
    }
}
