/*
 * Abstract base that takes a Path, a conic setting defaulting to a.AsQuadratics and a tolerance
 * defaulting to 0.25.
 */
package com.raltevo.android.vhbuildertools.q6

import android.graphics.Path

internal abstract class b constructor(
    path: Path,
    conicEvaluation: a = a.AsQuadratics,
    tolerance: Float = 0.25f
) {
    companion object {
        init {
            // Runs before any b is created and throws UnsatisfiedLinkError if the library cannot
            // be loaded.
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
