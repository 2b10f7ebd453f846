/*
 * A single shared function object for semantics blocks that leaves its receiver unchanged.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    // Adds no semantics properties.
    override fun invoke(scope: SemanticsPropertyReceiver) { }
}
