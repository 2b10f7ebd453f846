package com.raltevo.android.vhbuildertools.g2

import android.content.ClipData

/**
 * Holds the [ClipData] of a drag operation together with an optional object and an integer.
 */
class j(
    @JvmField val a: ClipData,
    @JvmField val b: Any? = null,
    @JvmField val c: Int = 0
)
