/*
 * Returns a tween spec of the captured duration, typed for any value, for each transition segment,
 * built inside a replaceable group.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer

class ValueTweenSpecFactory(private val duration: Int) : Function3<Transition.Segment<*>, Composer, Int, Any> {
    override fun invoke(segment: Transition.Segment<*>, composer: Composer, changed: Int): Any {
        // The spec is created inside its own replaceable group.
        composer.startReplaceableGroup(1524134433)
        // The spec depends only on duration, never on the segment.
        val spec = androidx.compose.animation.core.tween<Any?>(duration)
        composer.endReplaceGroup()
        return spec
    }
}
