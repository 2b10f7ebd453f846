/*
 * Adapts a Boolean lambda into a class that forwards each call unchanged.
 */
package com.raltevo.android.vhbuildertools.offers

internal class ClosedCallback(
    private val onClosed: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(closed: Boolean) {
        onClosed.invoke(closed)
    }
}
