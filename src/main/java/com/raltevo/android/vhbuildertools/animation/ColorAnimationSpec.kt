/*
 * Supplies a tween of the stored duration as the color animation spec for a transition segment.
 * The segment receiver is never read, so every state change animates the same way.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

class ColorAnimationSpec(private val duration: Int) {
    @Composable
    operator fun Transition.Segment<*>.invoke(): FiniteAnimationSpec<androidx.compose.ui.graphics.Color> {
        return tween<androidx.compose.ui.graphics.Color>(duration)
    }
}
