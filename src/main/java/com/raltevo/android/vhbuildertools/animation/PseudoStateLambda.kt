package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.d2.p
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.uimodel.ImageUiModel
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import kotlin.jvm.internal.Lambda

class PseudoStateLambda(private val uiModel: ImageUiModel, private val breakpointIndex: Int, private val windowSize: Long, private val componentState: ResponsiveUiModel, private val pseudoState: PseudoState?, private val modifier: p, private val changed: Int, private val default: Int) : Lambda<Unit>(2), Function2<n, Int, Unit> {

    /**
     * Restarts ComponentRenderer.render with the captured values; pseudoState may be null and is
     * passed through as null.
     */
    override fun invoke(composer: n, flags: Int) {
        ComponentRenderer.render(this.uiModel, this.breakpointIndex, this.windowSize, this.componentState, this.pseudoState, this.modifier, composer, com.raltevo.android.vhbuildertools.mz.m.i0(this.changed or 1), this.default)
    }
}
