/*
 * Wraps a callback in a function object whose invoke just runs it.
 */
package com.raltevo.android.vhbuildertools.animation

class OnClickLambda(
    private val onClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClicked()
    }
}
