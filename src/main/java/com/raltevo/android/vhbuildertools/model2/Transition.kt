/*
 * Sealed transition type, with a fade-in variant carrying an integer duration.
 */
package com.raltevo.android.vhbuildertools.model2

sealed class Transition {

    data class FadeInTransition(
        val duration: Int
    ) : Transition()
}
