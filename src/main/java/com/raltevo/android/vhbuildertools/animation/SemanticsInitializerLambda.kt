package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as f0
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties

/**
 * Stateless, so a single shared instance serves every semantics block.
 */
object SemanticsInitializerLambda : (f0) -> Unit {
    override fun invoke(receiver: f0) {
        (receiver as SemanticsConfiguration).set(SemanticsProperties.InvisibleToUser, Unit)
    }
}
