package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.h0.e3
import com.raltevo.android.vhbuildertools.h0.i2
import com.raltevo.android.vhbuildertools.h0.p

/**
 * Builds the animation spec from the fixed duration; the other arguments are always the same
 * constants.
 */
class ColorAnimationSpec(private val duration: Int) {
    @Composable
    operator fun i2<*>.invoke(): e3<*> {
        return p.d(duration, 0, null, 6)
    }
}
