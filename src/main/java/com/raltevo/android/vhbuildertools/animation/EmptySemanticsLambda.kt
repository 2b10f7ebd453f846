package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as f0

/**
 * One shared instance; invoking it leaves the scope unchanged.
 */
object EmptySemanticsLambda : Function1<f0, Unit> {
    // Adds no semantics properties.
    override fun invoke(scope: f0) { }
}
