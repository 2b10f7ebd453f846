package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.j3.c0
import com.raltevo.android.vhbuildertools.j3.f0

/**
 * Sets the semantics content description to the fixed text "Close".
 */
object CloseSemanticsBlock : Function1<f0, Unit> {
    override fun invoke(semanticsScope: f0) {
        c0.e(
            semanticsScope,
            "Close"
        )
    }
}
