package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.h0.u
import com.raltevo.android.vhbuildertools.q3.o0

object UniformPaddingFromValue : (o0) -> u {
    override fun invoke(p1: o0): u {
        // The single integer value is used as the padding on all four sides.
        val padding = p1.I.toFloat()
        return u(padding, padding, padding, padding)
    }
}
