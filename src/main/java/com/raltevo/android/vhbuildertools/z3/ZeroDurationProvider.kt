/*
 * Shared function object returning 0, used as InfiniteTransitionDuration's default fallback
 * duration.
 */
package com.raltevo.android.vhbuildertools.z3

internal class ZeroDurationProvider : () -> Long {

    override fun invoke() = 0L

    companion object {

        val ZERO = ZeroDurationProvider()

    }

}
