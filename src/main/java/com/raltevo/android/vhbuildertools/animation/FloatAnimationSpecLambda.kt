package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.h0.e3
import com.raltevo.android.vhbuildertools.h0.i2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class FloatAnimationSpecLambda(private val duration: Int) : Lambda<e3<*>>(3), Function3<i2<*>, Composer, Int, e3<*>> {

    /**
     * Same as the color spec but keyed 1256027517, so the two groups do not collide in the slot
     * table.
     */
    override fun invoke(segment: i2<*>, composer: Composer, flags: Int): e3<*> {
        val composerImpl = composer as Composer
        composerImpl.startReplaceableGroup(1256027517)
        val spec = com.raltevo.android.vhbuildertools.h0.p.d(this.duration, 0, null, 6)
        composerImpl.endReplaceGroup()
        return spec
    }
}
