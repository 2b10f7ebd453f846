/*
 * Semantics block that marks a node as invisible to accessibility services; a receiver that is not
 * a SemanticsConfiguration makes the cast throw ClassCastException.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties

object SemanticsInitializerLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        (receiver as SemanticsConfiguration).set(SemanticsProperties.InvisibleToUser, Unit)
    }
}
